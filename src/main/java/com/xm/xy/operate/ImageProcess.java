package com.xm.xy.operate;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ImageProcess
{
    /**
     * Decodes the bitmap at path in the app's assets, or gives null, with the error printed, when
     * it can't be read.
     */
    public static Bitmap LoadAssertsPic(String path, AssetManager assets)
    {
        Bitmap bmp = null;
        try
        {
            InputStream is = assets.open(path);
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        }catch (IOException e)
        {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Gives a scaled copy of bmp. With isKeepScale the copy keeps bmp's proportions and fits inside
     * w x h; without it, it is exactly w x h.
     */
    public static Bitmap FittingWindow(Bitmap bmp, int w, int h, boolean isKeepScale)
    {
        int nFitW = w;
        int nFitH = h;
        if (isKeepScale)
        {
            float fScale = Math.min((float) w / bmp.getWidth(), (float) h / bmp.getHeight());
            nFitW = Math.max(1, Math.round(bmp.getWidth() * fScale));
            nFitH = Math.max(1, Math.round(bmp.getHeight() * fScale));
        }
        return Bitmap.createScaledBitmap(bmp, nFitW, nFitH, true);
    }

    /**
     * As FittingWindow, with the copy in ARGB_8888.
     */
    public static Bitmap FittingWindow888(Bitmap bmp, int w, int h, boolean isKeepScale)
    {
        Bitmap bmpFit = FittingWindow(bmp, w, h, isKeepScale);
        if (bmpFit.getConfig() == Bitmap.Config.ARGB_8888)
        {
            return bmpFit;
        }
        return bmpFit.copy(Bitmap.Config.ARGB_8888, false);
    }
}
