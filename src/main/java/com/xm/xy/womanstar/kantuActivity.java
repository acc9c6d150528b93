/*
 * Shows a full-screen picture browser: a strip of six category buttons (galleryEffect) above a
 * main gallery (galleryMain) of screen-sized pictures loaded from the matching assets folder.
 * Tapping a button stores its index in nStyleState, redraws the strip with that button in its
 * pressed image, and rebuilds the main gallery at its first picture. Each tap or touch restarts a
 * two-second countdown on a worker thread, which then posts TIMER_HIDEMENU to myHandler to hide
 * the strip; another touch or the menu key shows it again. The options menu sets the shown picture
 * as wallpaper, using the path the main adapter last stored in curSelectFilePath.
 */
package com.xm.xy.womanstar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adview.AdViewLayout;
import com.xm.xy.operate.CDebug;
import com.xm.xy.operate.GalleryText;
import com.xm.xy.operate.ImageProcess;
import com.xm.xy.operate.MyData;
import com.xm.xy.operate.MyPro;

import java.io.IOException;

public class kantuActivity extends Activity implements AdapterView.OnItemClickListener{
    private final int TIMER_REFRESH = 1001;
    private final int TIMER_COMPUTE = 1002;
    private final int TIMER_HIDEMENU = 1003;
    private final int CUR_STYLE_NUM = 6;
    private final int MAX_COLOR_NUM = 13;
    private final int MAX_LIGHT_NUM = 5;
    private final int MAX_COOL_NUM = 10;
    private final int MAX_DESIGN_NUM = 10;
    private final int MAX_GREEN_NUM = 10;
    private final int MAX_REFRESH_NUM = 10;
    private final int MAX_SEA_NUM = 10;
    private final int MAX_WATERFALL_NUM = 10;
    
	/**
	 * Index of the last tapped category button, 0 to 5.
	 */
	private int nCurSelectId = 0;
	private int nLastSelectId = -1;
	private boolean isLedOn = false;
	/**
	 * Category the main gallery shows, 0 to 5 in the same order as the strip's buttons;
	 * ImageApdaterMain reads it on every getCount and getView.
	 */
	private int nStyleState = 0;
	/**
	 * Tracks whether the button strip is visible, so the touch, menu-key and hide paths can each
	 * decide whether to show or hide it.
	 */
	private boolean isShowButtons = true;
	private int nRealSelect = 0;
	
	private int nLightRedNum = 0;
	private int nLightWhiteNum = 0;
	private boolean isStartFlash = false;

	private GalleryText galleryEffect;
	private GalleryText galleryMain;
	/**
	 * Selected position of the button strip, read back before its adapter is replaced and restored
	 * afterwards so the strip does not jump.
	 */
	private int nCurShowMidId = 0;
	/**
	 * Drawable ids of the six strip buttons, indexed by position; ImageApdater reads both this
	 * array and the text ids below, so they must be filled before an adapter is installed.
	 */
	private  int[] nGalleryButtonId;
	private  int[] nGalleryButtonTextId;
	/**
	 * Asset path of the main-gallery item built most recently, written by
	 * ImageApdaterMain.getView.
	 */
	private String curSelectFilePath;
	
	/**
	 * Milliseconds left before the button strip hides; volatile because the UI thread resets it
	 * while myThread counts it down.
	 */
	private volatile int nHowLongToHide = 0;
	
    private String[] strGalleryPicPath;
    private int nLastX=-1;
    private int nLastY=-1;
    private boolean isDown = false;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this runs first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//不要标题栏 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //全屏化
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
		
        Display display = getWindowManager().getDefaultDisplay(); 
        DisplayMetrics dm = new DisplayMetrics();   
        display.getMetrics(dm);
        // Screen size and density are kept in MyData statics because both adapters size their
        // bitmaps from them.
        MyData.nScreenW = dm.widthPixels; 
        MyData.nScreenH = dm.heightPixels;  
        MyData.nDensity = dm.density;
        galleryEffect = findViewById(R.id.effect_gallery);
        galleryMain = findViewById(R.id.main_gallery);
        InitData();

        // Starts the strip at position 2; setGalleryImagesDown reads the strip's current selection
        // back into nCurShowMidId before rebuilding it.
        nCurShowMidId = 2;
        galleryEffect.setSelection(nCurShowMidId);
        // Builds the strip with button 0 pressed and the main gallery for nStyleState 0, matching
        // the initial state.
        setGalleryImagesDown(0);
        setGalleryMainDown(0);
        
        galleryEffect.setOnItemClickListener(this); 
        // The touch listener only adjusts the selection on release and returns false, so the
        // gallery still handles the touch itself.
        galleryEffect.setOnTouchListener(new OnTouchListenerGallery());// 注册一个触摸事件
        
        // Creates an ad view and places it in the adLayout container, full width and content
        // height.
        LinearLayout layout = findViewById(R.id.adLayout);
        AdViewLayout adViewLayout = new AdViewLayout(this, "YOUR_ADVIEW_SDK_KEY");
//将AdViewLayout加入绑定到父控件,并设置宽高
        RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
         ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(adViewLayout, adViewLayoutParams); 
        CDebug.Print("");
        layout.invalidate();
    }
    
    /**
     * Sets the system wallpaper from the main gallery's selected image. A failure of setWallpaper
     * is only logged.
     */
    public void wallet()
    {
        // The gallery also builds the items beside the selected one, so only the folder of the last
        // built path is kept, and the file number is taken from the selected item.
        curSelectFilePath = curSelectFilePath.substring(0, curSelectFilePath.indexOf('/') + 1)
                + (galleryMain.getSelectedItemPosition() + 1) + ".jpg";
        // For example, if the last built path is "sea/4.jpg" and the main gallery's selected
        // position is 2, the path becomes "sea/" + 3 + ".jpg". A main-gallery item must have been
        // built first, or curSelectFilePath is still null.
        Bitmap bmpItem = ImageProcess.LoadAssertsPic(curSelectFilePath,getAssets());
		try {
			kantuActivity.this.setWallpaper(bmpItem);
		} catch (IOException e) {
			e.printStackTrace();
		};
    }
    
	//菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// The ids Menu.FIRST and Menu.FIRST + 1 are the two cases handled in
    	// onOptionsItemSelected.
    	menu.add(Menu.NONE, Menu.FIRST, 1,R.string.wallet);
    	menu.add(Menu.NONE, Menu.FIRST + 1, 2,R.string.exit);
    	return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	    switch (item.getItemId()) {
	          case Menu.FIRST:
	              // Uses the picture currently selected in the main gallery.
	              wallet();
	              break;
	          case Menu.FIRST+1:
	        	  finish();
	              break;
	          }
	          return super.onContextItemSelected(item);
    }
    

    

    
    public void InitData()
    {
    	// Fallback for the shared screen metrics: they are re-read only when any of them is still
    	// zero, such as when this runs before onCreate has filled them.
    	if( (MyData.nScreenW==0) || (MyData.nScreenH==0) || (MyData.nDensity==0) )
        {
            Display display = getWindowManager().getDefaultDisplay(); 
            DisplayMetrics dm = new DisplayMetrics();   
             display.getMetrics(dm);
            MyData.nScreenW = dm.widthPixels; 
            MyData.nScreenH = dm.heightPixels; 
            MyData.nDensity = dm.density;
            CDebug.Print("MTXXActivity onCreate MyData.nScreenW="+MyData.nScreenW+" "
            		+ "MyData.nScreenH="+MyData.nScreenH+
            		" MyData.nDensity="+MyData.nDensity);
        }

        // Stores the counts MyPro.getAssertsFileNum gives for the light_white and light_red asset
        // folders.
        nLightWhiteNum = MyPro.getAssertsFileNum("light_white",getAssets());
        nLightRedNum = MyPro.getAssertsFileNum("light_red",getAssets());
        CDebug.Print("InitData nLightWhiteNum="+nLightWhiteNum+" nLightRedNum="+nLightRedNum);
    }
    /**
     * Fills both button arrays with the normal images and installs a fresh strip adapter, keeping
     * the selection at nCurShowMidId. Exceptions are only printed, and the result is always true.
     */
    public boolean setGalleryImages(int kind)
    {
    	try
    	{
         nGalleryButtonTextId = new int[CUR_STYLE_NUM];
         nGalleryButtonTextId[0] = R.string.type_cool;
         nGalleryButtonTextId[1] = R.string.type_design;
         nGalleryButtonTextId[2] = R.string.type_green;
         nGalleryButtonTextId[3] = R.string.type_refresh;
         nGalleryButtonTextId[4] = R.string.type_sea;
         nGalleryButtonTextId[5] = R.string.type_waterfall;
         nGalleryButtonId = new int[CUR_STYLE_NUM];
         nGalleryButtonId[0] = R.drawable.menu_cool_normal;
         nGalleryButtonId[1] = R.drawable.menu_design_normal;
         nGalleryButtonId[2] = R.drawable.menu_green_normal;
         nGalleryButtonId[3] = R.drawable.menu_refresh_normal;
         nGalleryButtonId[4] = R.drawable.menu_sea_normal;
         nGalleryButtonId[5] = R.drawable.menu_waterfall_normal;
         galleryEffect.setAdapter(new ImageApdater(this));
         galleryEffect.setSelection(nCurShowMidId);
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
        return true;
    }
    /**
     * Rebuilds the strip with button id shown in its pressed image and the other five in their
     * normal ones; an id outside 0 to 5 leaves all six normal. The current selection is saved
     * first and restored after the new adapter is installed.
     */
    public boolean setGalleryImagesDown(int id)
    {
    	try
    	{
    	     nCurShowMidId = galleryEffect.getSelectedItemPosition();
    	     CDebug.Print("setGalleryImagesDown id="+id);
         nGalleryButtonTextId = new int[CUR_STYLE_NUM];
         nGalleryButtonTextId[0] = R.string.type_cool;
         nGalleryButtonTextId[1] = R.string.type_design;
         nGalleryButtonTextId[2] = R.string.type_green;
         nGalleryButtonTextId[3] = R.string.type_refresh;
         nGalleryButtonTextId[4] = R.string.type_sea;
         nGalleryButtonTextId[5] = R.string.type_waterfall;
         nGalleryButtonId = new int[CUR_STYLE_NUM];
         nGalleryButtonId[0] = R.drawable.menu_cool_normal;
         nGalleryButtonId[1] = R.drawable.menu_design_normal;
         nGalleryButtonId[2] = R.drawable.menu_green_normal;
         nGalleryButtonId[3] = R.drawable.menu_refresh_normal;
         nGalleryButtonId[4] = R.drawable.menu_sea_normal;
         nGalleryButtonId[5] = R.drawable.menu_waterfall_normal;
         switch(id)
         {
         case 0:
        	 // For example, id 3 replaces only slot 3 with the pressed refresh image; every other
        	 // slot keeps the normal image set just above.
        	 nGalleryButtonId[id] = R.drawable.menu_cool_down;
        	 break;
         case 1:
        	 nGalleryButtonId[id] = R.drawable.menu_design_down;
        	 break;
         case 2:
        	 nGalleryButtonId[id] = R.drawable.menu_green_down;
        	 break;
         case 3:
        	 nGalleryButtonId[id] = R.drawable.menu_refresh_down;
        	 break;
         case 4:
        	 nGalleryButtonId[id] = R.drawable.menu_sea_down;
        	 break;
         case 5:
        	 nGalleryButtonId[id] = R.drawable.menu_waterfall_down;
        	 break;
        default:
        	break;
         }
         galleryEffect.setAdapter(new ImageApdater(this));
         CDebug.Print("nCurShowMidId="+nCurShowMidId);
         galleryEffect.setSelection(nCurShowMidId);
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
        return true;
    }
    /**
     * Installs a new main adapter, whose item count and pictures come from nStyleState at the time
     * of each call, and jumps to the first picture. The id is only used in the error log.
     */
    public boolean setGalleryMainDown(int id){
    	try
    	{
         galleryMain.setAdapter(new ImageApdaterMain(this));
         galleryMain.setSelection(0);
    	}catch(Exception e)
    	{
    		CDebug.Print("setGalleryMainDown Error id="+id);
    		e.printStackTrace();
    	}
        return true;
    }
    public boolean setButtonsVisible(boolean isShow)
    {
        // INVISIBLE rather than GONE, so the hidden strip keeps its space in the layout.
        galleryEffect.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        isShowButtons = isShow;
        return true;
    }

    /**
     * Created as a field while the activity is built on the main thread, so it is bound to that
     * thread's looper and the message from myThread is handled where views may be changed.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case TIMER_HIDEMENU:
            	hideMenu();
            	break;
            }
              super.handleMessage(msg);
        }
   };
     /**
      * Runs when the countdown ends; only hides the strip and does not restart any countdown.
      */
     public void hideMenu()
   {
	   galleryEffect.setVisibility(View.INVISIBLE);
	   isShowButtons = false;
   }
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
        CDebug.Print("onItemClick position="+position);
        // Each tap restarts the two-second hide countdown.
        startHideThread();
    	nCurSelectId = position;
    	// nStyleState must be set before setGalleryMainDown, because the new main adapter reads it
    	// to choose its folder and count.
    	nStyleState = position;
        // Marks the tapped button as pressed while keeping the strip where it is.
        setGalleryImagesDown(nCurSelectId); 
		switch(position)
		{
		case 0:
	    	   galleryMain.setVisibility(View.VISIBLE);
               setGalleryMainDown(0);
			break;
		case 1:
	    	   galleryMain.setVisibility(View.VISIBLE);
               setGalleryMainDown(0);
			break;
		case 2:
	    	   galleryMain.setVisibility(View.VISIBLE);
               setGalleryMainDown(0);
			break;
		case 3:
	    	   galleryMain.setVisibility(View.VISIBLE);
               setGalleryMainDown(0);
			break;
		case 4:  //海景
	    	   galleryMain.setVisibility(View.VISIBLE);
               setGalleryMainDown(0);
			break;
		case 5:  //水景
	    	   galleryMain.setVisibility(View.VISIBLE);
               setGalleryMainDown(0);
			break;
		}
	}
	/**
	 * Takes a value and does nothing with it.
	 */
	public void toEdit(int val)
	{
		  
		  
	}
	
	@Override 
	public boolean onTouchEvent(MotionEvent event) {
	    // Gets touches that no view consumed: shows the strip if hidden and restarts the hide
	    // countdown.
	    if(!isShowButtons)
	    {
		   galleryEffect.setVisibility(View.VISIBLE);
		   isShowButtons = true;
	    }
	    startHideThread();
	    return super.onTouchEvent(event);
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key toggles the strip, then falls through to the default handling below.
        if (keyCode == KeyEvent.KEYCODE_MENU)
        {
      	  if(isShowButtons)
      	  {
      	    galleryEffect.setVisibility(View.INVISIBLE);
      	    isShowButtons = false;
      	  }else
      	  {
         	   galleryEffect.setVisibility(View.VISIBLE);
         	   isShowButtons = true;
      	  }
        }
              else if (keyCode == KeyEvent.KEYCODE_BACK)
              { // 按下的如果是BACK
                   // Back ends the whole process at once; returning true skips the default back
                   // handling.
                   Process.killProcess(Process.myPid());
                   return true;

        }

        return super.onKeyDown(keyCode, event);
   }
	
 /**
  * Adapter for the six-button strip: each item is a fresh ImageView drawn from nGalleryButtonId
  * and nGalleryButtonTextId at its position, and convertView is not reused.
  */
 public class ImageApdater extends BaseAdapter 
    {
       public ImageApdater(Context c)
       {
          myContext = c;
       }
       public int getCount() 
       {
           return CUR_STYLE_NUM;
       }
       public Object getItem(int position) { 
          return position;
       }
       public long getItemId(int position) { 
          return position;
       }

       public View getView(int position, View convertView, ViewGroup parent) { 
          ImageView image_view = null;
            try
            {
          	  image_view = new ImageView(myContext);
          	  float nDensity = MyData.nDensity;
          	  // A canvas of 66 by 78 density-independent units; at density 2 that is 132 by 156
          	  // pixels.
          	  Bitmap bmp = Bitmap.createBitmap((int)(66*nDensity),(int)(78*nDensity), Bitmap.Config.ARGB_8888);
          	  Canvas canvasT = new Canvas(bmp);
               Bitmap bmpItem = BitmapFactory.decodeResource(getResources(), nGalleryButtonId[position]); 
          	  // The icon is scaled to 54 by 52 units and drawn 5 units from the left at the top,
          	  // leaving the lower band of the canvas for the label.
          	  bmpItem = ImageProcess.FittingWindow888(bmpItem,(int)(54*nDensity), (int)(52*nDensity), false);//对bitmap进行缩放
               canvasT.drawBitmap(bmpItem, 5*nDensity,0, null);
               if (bmpItem != null && !bmpItem.isRecycled()) {  
            	   // The scaled icon has already been drawn into bmp, so it can be recycled here.
            	   bmpItem.recycle();  
                    bmpItem = null;  
                } 
              Paint myPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  	 			myPaint.setStyle(Paint.Style.FILL);
  	 			myPaint.setColor(Color.CYAN);
  	 			myPaint.setTextSize(14*nDensity);
  	 			int nTextLeft = 0;
  	 			String strItem = getResources().getString(nGalleryButtonTextId[position]);
  	 			    // Picks the label's left offset from its width as counted by getCharsLength,
  	 			    // so longer labels start further left; widths outside 3 to 8 keep offset 0.
  	 			    // For example, width 5 gives 16 units, which is 32 pixels at density 2.
  	 			    if(getCharsLength(strItem)==3)
  	 			    {
  	 				    nTextLeft =(int)(20*MyData.nDensity);	    
  	 			    }else if(getCharsLength(strItem)==4)
  	 			    {
  	 				    nTextLeft =(int)(20*MyData.nDensity);	    
  	 			    }else if(getCharsLength(strItem)==5)
  	 			    {
  	 				    nTextLeft =(int)(16*MyData.nDensity);	    
  	 			    }else if(getCharsLength(strItem)==6)
  	 			    {
  	 				    nTextLeft =(int)(15*MyData.nDensity);	    
  	 			    }else if(getCharsLength(strItem)==7)
  	 			    {
  	 				    nTextLeft =(int)(7*MyData.nDensity);	    
  	 			    }else if(getCharsLength(strItem)==8)
  	 			    {
  	 				    nTextLeft =(int)(5*MyData.nDensity);	    
  	 			    }
              	     // The label's baseline sits 73 units down, inside the band below the icon.
              	     canvasT.drawText(strItem,nTextLeft,73*nDensity, myPaint);
  			     image_view.setImageBitmap(bmp);
               image_view.setScaleType(ImageView.ScaleType.FIT_XY);
            }catch(Exception e)
            {
            	e.printStackTrace();
            }
            return image_view;
       }
       private Context myContext;  
    }
 
   /**
    * Counts display width by replacing each character outside the range 0x00 to 0xFF with two
    * asterisks, so wide characters count double. For example, "ab" plus one such character becomes
    * "ab**", length 4. A null text is caught, and the result is then 0.
    */
   public int getCharsLength(String text) {    
       int length_str = 0;    
	   try {    
		   length_str += text.replaceAll("[^\\x00-\\xff]", "**").length();    
		} catch (Exception e) {    
			e.printStackTrace();    
		}   
		return length_str ;
	}
    
    /**
     * Reinstalls the strip adapter with the current button arrays. The previous selection is
     * restored, with animation, only when isMove is true; otherwise the new adapter keeps whatever
     * selection it starts with.
     */
    public boolean setGalleryImages(int id,boolean isMove)
    {
        int selected = galleryEffect.getSelectedItemPosition();
   	 galleryEffect.setAdapter(new ImageApdater(this));
   	   if(isMove)
       galleryEffect.setSelection(selected,true); 
       return true;
    }
    /**
     * Adapter for the main gallery: it shows 10 pictures for each nStyleState from 0 to 5 and none
     * for any other value, so an unexpected state leaves the gallery empty.
     */
    public class ImageApdaterMain extends BaseAdapter 
    {
       public ImageApdaterMain(Context c)
       {
          myContext = c;
       }
       public int getCount() 
       {
           int number= 0;
           if(nStyleState == 0)
           {
        	   number = MAX_COOL_NUM;
           }else if(nStyleState == 1)
           {
         	   number = MAX_DESIGN_NUM;
           }else if(nStyleState == 2)
           {
         	   number = MAX_GREEN_NUM;
           }else if(nStyleState == 3)
           {
       	       number = MAX_REFRESH_NUM;
           }else if(nStyleState == 4)
           {
       	       number = MAX_SEA_NUM;
           }else if(nStyleState == 5)
           {
        	   number = MAX_WATERFALL_NUM;
           }
           return number;
       }
       public Object getItem(int position) { 
          return position;
       }
       public long getItemId(int position) { 
          return position;
       }

       /**
        * Each call loads "<folder>/<position+1>.jpg" for the current style, scales it with
        * ImageProcess.FittingWindow to the screen size, and centers it on a black screen-sized
        * bitmap.
        */
       public View getView(int position, View convertView, ViewGroup parent) { 
          ImageView image_view = null;
          CDebug.Print("ImageApdaterMain getView position="+position);
            try
            {
          	  image_view = new ImageView(myContext);
          	   Bitmap bmp = null;
          	   if(nStyleState == 0)
          	   {
                     // Asset files are numbered from 1, so position 0 loads "<style>/1.jpg".
                     // curSelectFilePath holds the path of the most recently built item, whose
                     // folder wallet() keeps.
                     String path = "cool/"+(position+1)+".jpg";
                     curSelectFilePath =path;
                     CDebug.Print("path="+path+" w="+MyData.nScreenW+" h="+MyData.nScreenH);
                     Bitmap bmpItem =  ImageProcess.LoadAssertsPic(path,getAssets());
                     bmp = Bitmap.createBitmap(MyData.nScreenW,MyData.nScreenH, Bitmap.Config.ARGB_8888);
                     bmpItem = ImageProcess.FittingWindow(bmpItem,MyData.nScreenW, MyData.nScreenH,true);//对bitmap进行缩放
               	  Canvas canvasT = new Canvas(bmp);
               	  // Centering offsets: on a 480 by 800 screen a fitted picture of 480 by 320 is
               	  // drawn at left 0, top 240; a picture larger than the screen gets negative
               	  // offsets and is cropped evenly.
               	  int left = (MyData.nScreenW - bmpItem.getWidth())/2;
               	  int top = (MyData.nScreenH - bmpItem.getHeight())/2;
                     canvasT.drawBitmap(bmpItem, left, top, null);
          	   }else if(nStyleState == 1)
          	   {
                     // Same steps as the cool branch, but reading the design folder.
                     String path = "design/"+(position+1)+".jpg";
                     CDebug.Print("path="+path+" w="+MyData.nScreenW+" h="+MyData.nScreenH);
                     Bitmap bmpItem =  ImageProcess.LoadAssertsPic(path,getAssets());
                     curSelectFilePath =path;
                     bmp = Bitmap.createBitmap(MyData.nScreenW,MyData.nScreenH, Bitmap.Config.ARGB_8888);
                     bmpItem = ImageProcess.FittingWindow(bmpItem,MyData.nScreenW, MyData.nScreenH,true);//对bitmap进行缩放
               	  Canvas canvasT = new Canvas(bmp);
               	  int left = (MyData.nScreenW - bmpItem.getWidth())/2;
               	  int top = (MyData.nScreenH - bmpItem.getHeight())/2;
                     canvasT.drawBitmap(bmpItem, left, top, null);
          	   }else if(nStyleState == 2)
          	   {
                     // Same steps for the green folder.
                     String path = "green/"+(position+1)+".jpg";
                     curSelectFilePath =path;
                     CDebug.Print("path="+path+" w="+MyData.nScreenW+" h="+MyData.nScreenH);
                     Bitmap bmpItem =  ImageProcess.LoadAssertsPic(path,getAssets());
                     bmp = Bitmap.createBitmap(MyData.nScreenW,MyData.nScreenH, Bitmap.Config.ARGB_8888);
                     bmpItem = ImageProcess.FittingWindow(bmpItem,MyData.nScreenW, MyData.nScreenH,true);//对bitmap进行缩放
               	  Canvas canvasT = new Canvas(bmp);
               	  int left = (MyData.nScreenW - bmpItem.getWidth())/2;
               	  int top = (MyData.nScreenH - bmpItem.getHeight())/2;
                     canvasT.drawBitmap(bmpItem, left, top, null);
          	   }else if(nStyleState == 3)
          	   {
                     // Same steps for the refresh folder.
                     String path = "refresh/"+(position+1)+".jpg";
                     curSelectFilePath =path;
                     CDebug.Print("path="+path+" w="+MyData.nScreenW+" h="+MyData.nScreenH);
                     Bitmap bmpItem =  ImageProcess.LoadAssertsPic(path,getAssets());
                     bmp = Bitmap.createBitmap(MyData.nScreenW,MyData.nScreenH, Bitmap.Config.ARGB_8888);
                     bmpItem = ImageProcess.FittingWindow(bmpItem,MyData.nScreenW, MyData.nScreenH,true);//对bitmap进行缩放
               	  Canvas canvasT = new Canvas(bmp);
               	  int left = (MyData.nScreenW - bmpItem.getWidth())/2;
               	  int top = (MyData.nScreenH - bmpItem.getHeight())/2;
                     canvasT.drawBitmap(bmpItem, left, top, null);
          	   }else if(nStyleState == 4)
          	   {
                     // Same steps for the sea folder.
                     String path = "sea/"+(position+1)+".jpg";
                     curSelectFilePath =path;
                     CDebug.Print("path="+path+" w="+MyData.nScreenW+" h="+MyData.nScreenH);
                     Bitmap bmpItem =  ImageProcess.LoadAssertsPic(path,getAssets());
                     bmp = Bitmap.createBitmap(MyData.nScreenW,MyData.nScreenH, Bitmap.Config.ARGB_8888);
                     bmpItem = ImageProcess.FittingWindow(bmpItem,MyData.nScreenW, MyData.nScreenH,true);//对bitmap进行缩放
               	  Canvas canvasT = new Canvas(bmp);
               	  int left = (MyData.nScreenW - bmpItem.getWidth())/2;
               	  int top = (MyData.nScreenH - bmpItem.getHeight())/2;
                     canvasT.drawBitmap(bmpItem, left, top, null);
          	   }else if(nStyleState == 5)
          	   {
                     // Same steps for the waterfall folder.
                     String path = "waterfall/"+(position+1)+".jpg";
                     curSelectFilePath =path;
                     CDebug.Print("path="+path+" w="+MyData.nScreenW+" h="+MyData.nScreenH);
                     Bitmap bmpItem =  ImageProcess.LoadAssertsPic(path,getAssets());
                     bmp = Bitmap.createBitmap(MyData.nScreenW,MyData.nScreenH, Bitmap.Config.ARGB_8888);
                     bmpItem = ImageProcess.FittingWindow(bmpItem,MyData.nScreenW, MyData.nScreenH,true);//对bitmap进行缩放
               	  Canvas canvasT = new Canvas(bmp);
               	  int left = (MyData.nScreenW - bmpItem.getWidth())/2;
               	  int top = (MyData.nScreenH - bmpItem.getHeight())/2;
                     canvasT.drawBitmap(bmpItem, left, top, null);
          	  }
          	   // If nStyleState matched no branch, bmp is still null here and the view has no
          	   // image.
          	   image_view.setImageBitmap(bmp);
          	   image_view.setScaleType(ImageView.ScaleType.FIT_XY);
            }catch(Exception e)
            {
            	e.printStackTrace();
            }
            return image_view;
       }
       private Context myContext;  
    }
   
  /**
   * On release, moves the strip's selection to 1 if it is at 0. Returning false lets the gallery
   * still scroll and fire item clicks.
   */
  class OnTouchListenerGallery implements View.OnTouchListener {    
    public boolean onTouch(View v, MotionEvent event) {   
 	   int action = event.getAction();
       if(action==MotionEvent.ACTION_UP)
       {
           if(galleryEffect.getSelectedItemPosition()<1)
           {
        	   galleryEffect.setSelection(1);
           }
       }
        return false;    
        }
    };
    
	 /**
	  * Sets this window's screen brightness; per WindowManager.LayoutParams, values from 0 to 1
	  * set a level and a negative value uses the system setting.
	  */
	 public  void setBrightness(float brightness)
	 { 
        WindowManager.LayoutParams params = this.getWindow()
                    .getAttributes(); 
           params.screenBrightness = brightness; 
           this.getWindow().setAttributes(params); 
       } 
 
 
   /**
    * If a countdown is already running it is only reset to 2000 ms, so the same thread keeps
    * waiting and no second thread starts; otherwise a new countdown thread is started.
    */
   public void startHideThread()
   {
		if(nHowLongToHide>0)
		{
			nHowLongToHide = 2000;
		}else
		{
			nHowLongToHide = 2000;
			new Thread(new myThread()).start();
		}		  
   }
   /**
    * Counts nHowLongToHide down in 1000 ms steps; for example, a start at 2000, then a reset to
    * 2000 after one second, ends about three seconds after the first call.
    */
   class myThread implements Runnable {
       public void run() {
           try {
               while(nHowLongToHide>0)
               {
                   Thread.sleep(1000);  //线程暂停1秒，单位毫秒
               	nHowLongToHide-=1000;
               }
               // Clears any remainder so the next startHideThread call sees no running countdown
               // and starts a new thread.
               nHowLongToHide = 0;
           	 Message message = new Message();
           	 message.what = TIMER_HIDEMENU;
           	 // Sends the hide request through myHandler so the view change runs on the main
           	 // thread, not this worker.
           	 myHandler.sendMessage(message);
           } catch (Exception e) {
               Thread.currentThread().interrupt();    
           }      
       }    
   }
}
