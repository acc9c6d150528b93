/*
 * Stand-in for the ad network's banner view, which is not served: an empty view that
 * kantuActivity builds with (activity, key) and adds to adLayout. It shows no ads.
 */
package com.adview;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdViewLayout extends LinearLayout
{
    public AdViewLayout(Activity activity, String key)
    {
        super(activity);
    }
}
