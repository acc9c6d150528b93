package com.xm.xy.operate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The gallery that res/layout/main.xml inflates for main_gallery and effect_gallery.
 */
public class GalleryText extends Gallery
{
    public GalleryText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
