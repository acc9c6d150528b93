package com.xm.xy.operate;

import android.util.Log;

public class CDebug
{
    private static final String TAG = "womanstar";

    /** Writes one debug log line. */
    public static void Print(String str)
    {
        Log.d(TAG, str);
    }
}
