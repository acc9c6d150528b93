/*
 * Robolectric tests that set up kantuActivity and check its window flags, its style gallery, the
 * main gallery, hiding and showing of the buttons, the menu actions and a few helper rules. The
 * helpers read one pixel from the middle of a gallery item, an asset or a drawable, so a test can
 * tell which picture an item shows by comparing two colours. MyData's screen metrics are filled
 * when the activity starts, so item sizes and iconMiddle's coordinates hold only after setup.
 */
package com.xm.xy.womanstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adview.AdViewLayout;
import com.xm.xy.operate.ImageProcess;
import com.xm.xy.operate.MyData;
import com.xm.xy.operate.MyPro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class kantuActivityTest
{
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up activity; the
     * gallery fields below rely on it, since fields initialise in order.
     */
    private final kantuActivity activity = Robolectric.buildActivity(kantuActivity.class).setup().get();
    private final Gallery effect = activity.findViewById(R.id.effect_gallery);
    private final Gallery main = activity.findViewById(R.id.main_gallery);

    /** The colour at the middle of a bitmap. */
    private static int middle(Bitmap bmp)
    {
        // A single centre pixel identifies a picture only as long as the compared pictures differ
        // at that point.
        return bmp.getPixel(bmp.getWidth() / 2, bmp.getHeight() / 2);
    }

    private Bitmap itemBitmap(Gallery gallery, int position)
    {
        // Passing no convertView makes the adapter build a new view from its current data rather
        // than reuse a laid-out child.
        ImageView view = (ImageView) gallery.getAdapter().getView(position, null, gallery);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private int assetMiddle(String path)
    {
        return middle(ImageProcess.LoadAssertsPic(path, activity.getAssets()));
    }

    /** The colour at the middle of the icon in an effect gallery tile. */
    private int iconMiddle(int position)
    {
        // The point is given in dp and scaled to pixels by density; at density 2 it reads pixel
        // (64, 52).
        return itemBitmap(effect, position).getPixel((int) (32 * MyData.nDensity), (int) (26 * MyData.nDensity));
    }

    private int drawableMiddle(int id)
    {
        return middle(BitmapFactory.decodeResource(activity.getResources(), id));
    }

    @Test
    public void startShowsTheCoolStyleFullScreen()
    {
        int wanted = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Masking with wanted checks that both flags are set and ignores any other window flags.
        assertEquals(wanted, activity.getWindow().getAttributes().flags & wanted);
        assertEquals(6, effect.getCount());
        assertEquals(2, effect.getSelectedItemPosition());
        assertEquals(drawableMiddle(R.drawable.menu_cool_down), iconMiddle(0));
        assertEquals(10, main.getCount());
        Bitmap first = itemBitmap(main, 0);
        assertEquals(MyData.nScreenW, first.getWidth());
        assertEquals(MyData.nScreenH, first.getHeight());
        assertEquals(assetMiddle("cool/1.jpg"), middle(first));
        assertTrue(((LinearLayout) activity.findViewById(R.id.adLayout)).getChildAt(0) instanceof AdViewLayout);
    }

    @Test
    public void pickingAStyleRefillsTheMainGallery()
    {
        // After the pick, item 4's icon shows its down image, item 0 goes back to normal, and the
        // main gallery's first picture comes from the sea folder.
        effect.performItemClick(null, 4, 4);
        assertEquals(drawableMiddle(R.drawable.menu_sea_down), iconMiddle(4));
        assertEquals(drawableMiddle(R.drawable.menu_cool_normal), iconMiddle(0));
        assertEquals(assetMiddle("sea/1.jpg"), middle(itemBitmap(main, 0)));
    }

    @Test
    public void buttonsHideAfterAPickAndComeBack() throws InterruptedException
    {
        effect.performItemClick(null, 1, 1);
        // Polls at most 35 times, 100 ms apart, for about 3.5 s, idling the main looper each time
        // so delayed posts run, and stops as soon as the gallery hides.
        for (int i = 0; i < 35 && effect.getVisibility() == View.VISIBLE; i++)
        {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.INVISIBLE, effect.getVisibility());
        // A touch shows the buttons again, each menu key press toggles them, and back returns true
        // after killing the process, which ShadowProcess records.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, effect.getVisibility());
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(View.INVISIBLE, effect.getVisibility());
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(View.VISIBLE, effect.getVisibility());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void setButtonsVisibleHidesAndShowsTheButtons()
    {
        activity.setButtonsVisible(false);
        assertEquals(View.INVISIBLE, effect.getVisibility());
        activity.setButtonsVisible(true);
        assertEquals(View.VISIBLE, effect.getVisibility());
    }

    @Test
    public void releasingATouchMovesSelectionZeroToOne()
    {
        effect.setSelection(0);
        // Releasing a touch with selection 0 moves it to 1.
        effect.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(1, effect.getSelectedItemPosition());
    }

    @Test
    public void menuSetsTheWallpaperAndExits()
    {
        effect.performItemClick(null, 2, 2);
        // Idling after each step lets posted work run before the next one.
        shadowOf(Looper.getMainLooper()).idle();
        main.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(Menu.FIRST);
        int colour = middle(ShadowWallpaperStandIn.bmpWallpaper);
        assertTrue(Color.green(colour) > Color.red(colour) && Color.green(colour) > Color.blue(colour));
        // Main position 3 under style 2 gives green/4.jpg, so files are numbered from 1.
        assertEquals(assetMiddle("green/4.jpg"), colour);
        // The second menu item finishes the activity.
        shadowOf(activity).clickMenuItem(Menu.FIRST + 1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rulesTheJobsRestOn()
    {
        assertEquals(3, activity.getCharsLength("Sea"));
        // Three ASCII characters give 3, while two non-ASCII characters give 4.
        assertEquals(4, activity.getCharsLength("\u6d77\u666f"));
        Bitmap bmp = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        // Keep-scale takes min(320/200, 600/300) = 1.6, giving 200×1.6 = 320 by 300×1.6 = 480.
        Bitmap kept = ImageProcess.FittingWindow(bmp, 320, 600, true);
        assertEquals(320, kept.getWidth());
        assertEquals(480, kept.getHeight());
        // Without keep-scale the size is exactly 54×52, whatever the proportions.
        Bitmap exact = ImageProcess.FittingWindow(bmp, 54, 52, false);
        assertEquals(54, exact.getWidth());
        assertEquals(52, exact.getHeight());
        // getAssertsFileNum is expected to give 0 for light_white.
        assertEquals(0, MyPro.getAssertsFileNum("light_white", activity.getAssets()));
    }
}
