/*
 * Plays one live TV stream at a time in a VideoView, chosen by index from a fixed URL list, first
 * from the "name" extra and then from taps on a strip of channel icons. The icon array and the URL
 * list are parallel, with 32 entries each, so a tapped position is used directly as the URL index.
 * loadVideo shows a progress dialog, and the prepared listener closes it once the stream is ready.
 * A wake lock and two banner askers are active between onResume and onPause. A traffic warning
 * appears on each start until the user opts out, which is stored in activity-private preferences.
 */
package com.melriro.turbo_tv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.VideoView;

import java.util.ArrayList;

import ru.wapstart.plus1.sdk.Plus1BannerAsker;
import ru.wapstart.plus1.sdk.Plus1BannerRequest;
import ru.wapstart.plus1.sdk.Plus1BannerView;

public class WatchTV2 extends Activity{
	Gallery g;
	ProgressDialog progDailog;
	String buffer = APP_PREFERENCES_BUFFER; 
	private ArrayList<String> listURL;
	  VideoView videoView;
	  Plus1BannerView bannerView;
	  Plus1BannerView bannerView_bottom;
	  private Plus1BannerAsker asker;
	  private Plus1BannerAsker asker_bottom;
	  WebView webView;
	  int width = 0;
	  int height = 0;

	  public static final String APP_PREFERENCES = "settings"; // Файл настроек
	  public static final String APP_PREFERENCES_BUFFER = "5"; // Режим
	  public static final String APP_BUFFER_KEY = "buffer"; // Режим
	  public static final String ID_TV = "name"; // id канала
	  public static final String TIME = "time"; // Время вещания
	  public static final String TIME_M = "time_m"; // Время вещания
	  public static final String LANG = "language"; // Язык интерфейса
	  SharedPreferences mSettings;
	  int name;
	  String language;
	  String time;
	  String time_m;
	 
		private PowerManager.WakeLock wl;
		  // Условие для вывода предупреждения о платном трафике
		  private int iShows = 0;
		  /**
		   * Menu item ids that onOptionsItemSelected switches on; each must stay distinct.
		   */
		  public static final int IDM_ZOOM_IN = 101;
		  public static final int IDM_ZOOM_OUT = 102;
		  
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
	        this.wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
	        // acquired in both onCreate and onResume, released once in onPause
	        this.wl.setReferenceCounted(false);
	        this.wl.acquire();
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		
		// getExtras returns null when the intent has no extras, so callers must pass the "name"
		// extra. If the key is absent, getInt yields 0, the first channel. The value must be in
		// 0..31 to index listURL.
		name = extras.getInt("name");
		Log.d("LOG", "TV: " + name);
		
		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay();
		display.getWidth();
		display.getHeight();
		
		videoView = (VideoView) findViewById(R.id.videoView1);

		// loadVideo indexes listURL, so the list must be built before the first loadVideo call
		// below.
		prepareList();
		// Plus1 BannerView
		bannerView = (Plus1BannerView) findViewById(R.id.plus1BannerView);
		 // Both askers are only built here; they begin fetching in onResume and stop in onPause.
		 asker = new Plus1BannerAsker(Plus1BannerRequest.create().setApplicationId(7195),
				 bannerView.enableAnimationFromTop().enableCloseButton()).setTimeout(10);
		 
		 bannerView_bottom = (Plus1BannerView) findViewById(R.id.plus1BannerView_bottom);
		 asker_bottom = new Plus1BannerAsker(Plus1BannerRequest.create().setApplicationId(7195),
				 bannerView_bottom.enableAnimationFromTop().enableCloseButton()).setTimeout(10);
		 
		g = (Gallery) findViewById(R.id.gallery);
		g.setSpacing(2);
		g.setAdapter(new ImageAdapter(this));
		g.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				// The running stream is stopped before switching. The tapped position becomes the
				// channel index, so tapping the third icon sets name to 2 and plays the third URL.
				videoView.pause();
				videoView.stopPlayback();
				name = position;
				loadVideo();
			}
		});
		
		videoView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Each touch toggles the channel strip. Returning false leaves the event
				// unconsumed.
				if (g.getVisibility() == View.VISIBLE) {
					g.setVisibility(View.INVISIBLE);
				} else {
					g.setVisibility(View.VISIBLE);
				}
				return false;
			}
		});
		// Each loadVideo call replaces progDailog, so this listener dismisses whichever dialog is
		// current when the stream becomes ready.
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				progDailog.dismiss();
			}
		});
		// The progress dialog is shown before the preferences are read, so the warning, when
		// shown, appears on top of it.
		loadVideo();
		LoadPreferences();
		if (iShows == 0) {
			dialogPreload();
		}
		// The zoom menu items act on this WebView, not on the video.
		webView = (WebView) findViewById(R.id.webview);
		webView.setWebViewClient(new HelloWebViewClient());
	}
	  /**
	   * Each call replaces the field, so only the newest dialog can be dismissed later. The
	   * button's listener is empty, and pressing it closes the dialog while the stream keeps
	   * loading.
	   */
	  private void createCancelProgressDialog(String title, String message,
			    String buttonText) {
			  progDailog = new ProgressDialog(this);
			  progDailog.setTitle(title);
			  progDailog.setMessage(message);
			  progDailog.setButton(buttonText,
			    new DialogInterface.OnClickListener() {
			     public void onClick(DialogInterface dialog, int which) {
			    	
			 
			    }
			   });
			  progDailog.show();
			 }
	  /**
	   * VideoView starts playing once the stream is prepared. The prepared listener closes the
	   * dialog created here at that point.
	   */
	  public void loadVideo() {
			createCancelProgressDialog("Загрузка потока",
					"Подождите пару секунд...\n" + "Идет загрузка потока.",
					"загружать в фоновом режиме");
			Uri pathToVideo = Uri
					.parse(listURL.get(name));
			videoView.setVideoURI(pathToVideo);
			videoView.requestFocus();
			videoView.start();

		}
	  /**
	   * Order matters: entry i plays when icon i of mImageIds is tapped. Each call builds a new
	   * list.
	   */
	  public void prepareList() {

			listURL = new ArrayList<String>();
			listURL.add("http://203.0.113.10/chan?id=1");		
			listURL.add("http://203.0.113.20:8002");		
			listURL.add("http://203.0.113.20:8016");		
			listURL.add("http://203.0.113.20:8014");		
			listURL.add("http://203.0.113.20:8052");		
			listURL.add("http://203.0.113.20:8004");		
			listURL.add("http://203.0.113.20:8003");		
			listURL.add("http://203.0.113.20:8007");		
			listURL.add("http://203.0.113.20:8018");		
			listURL.add("http://203.0.113.20:8005");		
			listURL.add("http://203.0.113.20:8015");		
			listURL.add("http://203.0.113.20:8019");		
			listURL.add("http://203.0.113.20:8022");		
			listURL.add("http://203.0.113.20:8012");		
			listURL.add("http://203.0.113.20:8054");		
			listURL.add("http://203.0.113.20:8009");		
			listURL.add("http://203.0.113.20:8013");		
			listURL.add("http://203.0.113.20:8020");		
			listURL.add("http://203.0.113.20:8043");		
			listURL.add("http://203.0.113.20:8026");		
			listURL.add("http://203.0.113.20:8030");		
			listURL.add("http://203.0.113.20:8029");		
			listURL.add("http://203.0.113.20:8027");		
			listURL.add("http://203.0.113.20:8032");		
			listURL.add("http://203.0.113.20:8031");		
			listURL.add("http://203.0.113.20:8006");		
			listURL.add("http://203.0.113.20:8023");		
			listURL.add("http://203.0.113.20:8005");		
			listURL.add("http://203.0.113.20:8008");		
			listURL.add("http://203.0.113.20:8010");		
			listURL.add("http://203.0.113.20:8021");		
			listURL.add("http://203.0.113.20:8011");		
	}
/**
 * The dialog is not cancelable, so the user must pick a button. The positive button only closes
 * it, so the warning returns on the next onCreate. The negative button stores iShows = 1, which
 * LoadPreferences reads so that onCreate skips the dialog.
 */
public void dialogPreload(){
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(getResources().getText(R.string.warn_text))
           .setIcon(android.R.drawable.ic_dialog_info)
           .setTitle(getResources().getText(R.string.warn));
    builder.setPositiveButton(getResources().getText(R.string.warn1),new DialogInterface.OnClickListener() 
    		{
    	  
    	    public void onClick(DialogInterface dialog, int id)
    	    {
    	    	
    	    }
    	});
    builder.setNegativeButton(getResources().getText(R.string.warn2),new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			SavePreferences("iShows", 1);
		}
		
	});
    builder.setCancelable(false);
    AlertDialog alert = builder.create();
    alert.show();
}
/**
 * Every link opens inside this same WebView. Returning true tells the WebView that the load was
 * handled here.
 */
public class HelloWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
       
}
/**
 * Channel icons shown by ImageAdapter; index i here must match entry i of listURL.
 */
private Integer[] mImageIds = { R.drawable.ru1, R.drawable.ru2, R.drawable.ru3,
		R.drawable.ru4, R.drawable.ru5, R.drawable.ru6, R.drawable.ru7, R.drawable.ru8, R.drawable.ru9, R.drawable.ru10, R.drawable.ru11, R.drawable.ru12, R.drawable.ru13, R.drawable.ru14, R.drawable.ru15, R.drawable.ru16, R.drawable.ru17, R.drawable.ru18, R.drawable.ru19, R.drawable.ru20, R.drawable.ru21, R.drawable.ru22, R.drawable.ru23, R.drawable.ru24, R.drawable.ru25, R.drawable.ru26, R.drawable.ru27,
		R.drawable.ru28, R.drawable.ru29, R.drawable.ru30, R.drawable.ru31, R.drawable.ru32  };

/**
 * Both the item and its id are just the position, which the click listener uses as the channel
 * index.
 */
public class ImageAdapter extends BaseAdapter {
	private Context mContext;

	public ImageAdapter(Context c) {
		mContext = c;
	}

	@Override
	public int getCount() {
		return mImageIds.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Builds a new 66 by 66 tile for each position and stretches the icon to fill it.
		ImageView i = new ImageView(mContext);
		i.setImageResource(mImageIds[position]);
		i.setScaleType(ImageView.ScaleType.FIT_XY);
		i.setLayoutParams(new Gallery.LayoutParams(66, 66));
		return i;
	}
}
public boolean onCreateOptionsMenu(Menu menu) {
	menu.add(0, IDM_ZOOM_IN, 0, getResources().getText(R.string.zoom_in)).setIcon(R.drawable.zoom_in); 
	menu.add(0, IDM_ZOOM_OUT, 0, getResources().getText(R.string.zoom_out)).setIcon(R.drawable.zoom_out); 
	    return super.onCreateOptionsMenu(menu);
	}
/**
 * Unknown ids return false, so the platform keeps handling them.
 */
public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    switch (item.getItemId()) {
    case IDM_ZOOM_IN:
    	  webView.zoomIn();
        return true;
    case IDM_ZOOM_OUT:
  	  webView.zoomOut();
      return true;
    default:
        return false;
    }
}
@Override
protected void onResume() {

    super.onResume();
    // The lock is held here only after onCreate, whose stream is loading. Otherwise onPause
    // released it and stopped the stream, which loads again.
    if (!this.wl.isHeld()) loadVideo();
    this.wl.acquire();
    // The banner askers run only in the foreground; onPause makes the matching stop calls.
    asker_bottom.start();
    asker.start();
    
}
@Override
protected void onPause() {
	super.onPause();
	// Any exception in these three steps is swallowed, and a failure skips the steps after it. The
	// askers are stopped outside the try, so they stop either way.
	try {
		// Playback stops when the activity leaves the foreground, and its loading dialog closes
		// with it. The stream starts again through loadVideo in onResume.
		videoView.stopPlayback();
		progDailog.dismiss();
		wl.release();
	} catch (Exception e) {
	}
	   asker_bottom.stop();
	   asker.stop();
}
@Override
protected void onDestroy() {
	
	super.onDestroy();
try {
	// onPause may already have released the lock; the empty catch absorbs any failure from
	// releasing it again here.
	wl.release();
} catch (Exception e) {
}

}
/**
 * Writes to this activity's own preference file from getPreferences, not to the "settings" file
 * named by APP_PREFERENCES. commit writes synchronously.
 */
private void SavePreferences(String key, int value) {
    SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE); // создание
                                                                        // объекта
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putInt(key, value);
    editor.commit();
    Log.d("LOG_TAG", key + " / " + value);
}
private void LoadPreferences() {
    // Reads the same activity-private file that SavePreferences writes. It yields 0 when nothing
    // was saved, which makes onCreate show the warning.
    iShows = getPreferences(MODE_PRIVATE).getInt("iShows", 0);
    
}
	
}
