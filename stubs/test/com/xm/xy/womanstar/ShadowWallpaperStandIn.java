/*
 * Stand-in for the host's wallpaper service: a Robolectric shadow of WallpaperManager, listed in
 * robolectric.properties. Robolectric 4.18.1's own shadow names an SDK 36 class and fails at SDK 35.
 * It keeps the bitmap that the app sets, so that it can be read back.
 */
package com.xm.xy.womanstar;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class ShadowWallpaperStandIn
{
    public static Bitmap bmpWallpaper;

    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which)
    {
        bmpWallpaper = fullImage;
        return 1;
    }
}
