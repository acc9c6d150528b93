package com.xm.xy.operate;

/**
 * The screen's metrics, 0 until kantuActivity fills them; both adapters size their bitmaps from them.
 */
public class MyData
{
    public static int nScreenW = 0;
    public static int nScreenH = 0;
    public static float nDensity = 0;
}
