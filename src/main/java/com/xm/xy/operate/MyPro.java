package com.xm.xy.operate;

import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Declares no fields and only static methods, so instances carry no state.
 */
public class MyPro
{
    /**
     * Counts the files in an asset folder. A folder that isn't there gives 0.
     */
    public static int getAssertsFileNum(String folder, AssetManager assets)
    {
        int nFileNum = 0;
        try
        {
            String[] strFiles = assets.list(folder);
            if (strFiles != null)
            {
                nFileNum = strFiles.length;
            }
        }catch (IOException e)
        {
            e.printStackTrace();
        }
        return nFileNum;
    }
}
