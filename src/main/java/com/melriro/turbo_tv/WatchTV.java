/*
 * Plays live streams in a VideoView. The stream is chosen by an index that comes first from the
 * launching intent and later from a gallery of channel icons. prepareList fills listURL and
 * ImageAdapter supplies the icons; both hold 104 entries in the same order, so a gallery position
 * doubles as the listURL index kept in name. Each loadVideo call opens a loading dialog, which the
 * prepared or error callback closes. A screen wake lock and two banner askers follow the
 * lifecycle: they are taken or started in onResume and released or stopped in onPause, which also
 * stops playback so that onResume reloads it. A notice dialog appears on each creation until the
 * user picks its negative button, which stores a flag in this activity's preferences.
 */
package com.melriro.turbo_tv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class WatchTV extends Activity{

	/**
	 * Screen-dim wake lock that keeps the display on while a stream plays. It is created without
	 * reference counting, so repeated acquires never need matching releases.
	 */
	private PowerManager.WakeLock wl;
    public static final int IDM_ZOOM_IN=101;
    public static final int IDM_ZOOM_OUT=102;
    VideoView videoView;
    /**
     * Dialog from the latest loadVideo call. Each call replaces it, and the prepared and error
     * callbacks and onPause close whichever dialog the field holds at that moment.
     */
    ProgressDialog	progDailog;
	/**
	 * Stream addresses indexed by name, filled by prepareList during onCreate before the first
	 * loadVideo.
	 */
	private ArrayList<String> listURL;
	/**
	 * Index of the current stream, used both as a listURL index and as a gallery position. It must
	 * stay within 0 to 103, or listURL.get throws in loadVideo.
	 */
	int name;
	public static final String APP_PREFERENCES = "settings";
	SharedPreferences mSettings;
	public static final String LANG="language";
	public static final String ID_TV="name";
	public static final String APP_PREFERENCES_BUFFER = "5";
	public static final String APP_BUFFER_KEY = "buffer";
	public static final String TIME="time";
	public static final String TIME_M="time_m";
	String time;
	String language;
	String time_m;
	Gallery g;
	WebView webView;
	String buffer = APP_PREFERENCES_BUFFER;
	int width = 0;
	int height = 0;
	Plus1BannerView bannerView;
	private Plus1BannerAsker asker;
	Plus1BannerView bannerView_bottom;
	private Plus1BannerAsker asker_bottom;
	/**
	 * Set by LoadPreferences from the stored iShows value: 0 by default, and 1 once the user has
	 * picked the notice dialog's negative button.
	 */
	private int iShows = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.tv);
        
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        // onResume acquires again right after onCreate; with counting off, that second acquire
        // does not stack, so the single release in onPause frees the lock.
        wl.setReferenceCounted(false);
        // Acquiring here, before onResume runs, lets onResume tell a fresh start, where the lock
        // is held, from a return after onPause.
        wl.acquire();
        
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras. If the key is absent, getInt yields 0, which
        // plays the first stream.
        name = extras.getInt(ID_TV);
       
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getWidth(); 
        display.getHeight(); 

		videoView = (VideoView) findViewById(R.id.videoView1);
		
		// Must run before the loadVideo call at the end of this method, since loadVideo reads
		// listURL.
		prepareList();
		
		bannerView = (Plus1BannerView) findViewById(R.id.plus1BannerView);		
		// Both banners use the same request setup. Each asker's start and stop calls are paired in
		// onResume and onPause.
		asker = new Plus1BannerAsker(Plus1BannerRequest.create().setApplicationId(7937), bannerView.enableAnimationFromTop().enableCloseButton()).setTimeout(10);
		bannerView_bottom = (Plus1BannerView) findViewById(R.id.plus1BannerView_bottom);
		asker_bottom = new Plus1BannerAsker(Plus1BannerRequest.create().setApplicationId(7937), bannerView_bottom.enableAnimationFromTop().enableCloseButton()).setTimeout(10);

        g = (Gallery) findViewById(R.id.gallery);
        g.setSpacing(2);
        // The adapter's 104 icons are ordered like listURL, so a click position maps straight to a
        // stream.
        g.setAdapter(new ImageAdapter(this));

        g.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView parent, View v,
					int position, long id) {
				// The running stream is stopped before name changes. For example, tapping the
				// third icon sets name to 2, and loadVideo then plays listURL entry 2 with a fresh
				// loading dialog.
				videoView.pause();
		    	videoView.stopPlayback();

				name=position;
				loadVideo();
			}
        	
        });
        
        // Tapping the video toggles the channel gallery
        videoView.setOnTouchListener(new View.OnTouchListener() {  
            public boolean onTouch(View v, MotionEvent event) {
            	// INVISIBLE rather than GONE keeps the gallery's layout space reserved. Returning
            	// false leaves the event unconsumed, so VideoView's own touch handling still runs.
            	if(g.getVisibility()==View.VISIBLE)g.setVisibility(View.INVISIBLE);
            	else g.setVisibility(View.VISIBLE);
                    return false;
            }

        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){

			@Override
			public void onPrepared(MediaPlayer mp) {
				// progDailog holds only the most recently created dialog, so this closes the one
				// opened by the latest loadVideo.
				progDailog.dismiss();
			}
			
		});
        // Closes the loading dialog when a stream fails, as at the empty positions 31 to 34.
        // Returning false leaves VideoView's own error message to show.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener(){

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				progDailog.dismiss();
				return false;
			}
			
		});
        // The stream starts loading before the preference is read, so the notice dialog, when
        // shown, opens after the loading dialog.
        loadVideo();
        LoadPreferences();
        // iShows stays 0 on a first run and each time the user picks the positive button, so the
        // notice appears on every creation until the negative button stores 1.
        if (iShows == 0) dialogPreload();
	}
	
	/**
	 * Keeps link navigation inside the given WebView: each URL is loaded into it, and returning
	 * true tells the platform the load was handled, so no other app is asked to open it.
	 */
	public class HelloWebViewClient extends WebViewClient {
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        view.loadUrl(url);
	        return true;
	    }
	}
	
	/**
	 * Replaces progDailog with a new dialog and shows it at once. Nothing else holds the earlier
	 * dialog, so only the newest one can be closed through the field.
	 */
	private void createCancelProgressDialog(String title, String message, String btn_cancel) {        
		progDailog = new ProgressDialog(this);
	
       progDailog.setTitle(title);        
       progDailog.setMessage(message);
       // The listener is empty, but a dialog button still closes its dialog when pressed, so the
       // user can hide the dialog while the stream keeps loading.
       progDailog.setButton(btn_cancel, new android.content.DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which) {
               }
       });
       progDailog.show();
	}
	
	/**
	 * Opens a loading dialog, then hands listURL entry name to the VideoView and starts it.
	 * Calling start before preparation only requests playback, which begins once the stream is
	 * prepared, and the prepared callback then closes the dialog.
	 */
	public void loadVideo(){

                createCancelProgressDialog("Загрузка потока", "Подождите пару секунд...\nИдет загрузка потока.", "загружать в фоновом режиме");
		Uri pathToVideo = Uri.parse(listURL.get(name));
		videoView.setVideoURI(pathToVideo);
		videoView.requestFocus();
		videoView.start();
	}
	
	/**
	 * Builds a fresh list on each call, replacing any earlier one. The entries must stay in step
	 * with ImageAdapter.mImageIds: inserting or removing one here shifts every later stream onto
	 * the wrong icon. The list totals 104 entries: 31 streams, four empty entries at 31 to 34,
	 * then 69 more.
	 */
	public void prepareList(){

		listURL = new ArrayList<String>();
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:pervyj_sd.smil/playlist.m3u8");//Первый канал
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:rossia1_sd.smil/playlist.m3u8");//Россия 1
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:rossia2_sd.smil/playlist.m3u8");//Россия 2
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:rossia24_sd.smil/playlist.m3u8");//Россия 24
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:rossijak_sd.smil/playlist.m3u8");//Россия К
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:ntv_sd.smil/playlist.m3u8");//НТВ
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:peterburg5_sd.smil/playlist.m3u8");//Пятый канал
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:karusel_sd.smil/playlist.m3u8");//Карусель
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:illusionplus_sd.smil/playlist.m3u8");//Иллюзион плюс
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:eurokino_sd.smil/playlist.m3u8");//Eurokino
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:retrotv_sd.smil/playlist.m3u8");//Ретро ТВ
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:tvxxivek_sd.smil/playlist.m3u8");//ТВ 21 век
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:mgm_sd.smil/playlist.m3u8");//MGM
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:hctv_sd.smil/playlist.m3u8");//HCTV
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:komedijatv_sd.smil/playlist.m3u8");//Комедия ТВ
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:amedia_sd.smil/playlist.m3u8");//amedia
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:zeetv_sd.smil/playlist.m3u8");//Zee TV
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:rusillusion_sd.smil/playlist.m3u8");//Russian Illusion
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:sport1_sd.smil/playlist.m3u8");//Sport 1
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:sport2_sd.smil/playlist.m3u8");//		Sport 2
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:eurosportnews_sd.smil/playlist.m3u8");//eurosport news
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:eurosport_sd.smil/playlist.m3u8");//Eurosport
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:erosport_sd.smil/playlist.m3u8");//Eurosport
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:avtoplus_sd.smil/playlist.m3u8");//Авто плюс
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:footbol_sd.smil/playlist.m3u8");//Футбол
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:bojec_sd.smil/playlist.m3u8");//Боец
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:outdoorchannel_sd.smil/playlist.m3u8");//Outdoor Channel
		listURL.add("http://sfe3.rt.bradburylab.tv/live/_definst_/smil:abmoteurs_sd.smil/playlist.m3u8");//AB Moteurs
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:russkijextrim_sd.smil/playlist.m3u8");//Русский Экстрим
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:boycovskiyclub_sd.smil/playlist.m3u8");//Бойцовский клуб
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:khl_sd.smil/playlist.m3u8");//КХЛ ТВ

		// These four entries hold their places; removing them would move every later stream down
		// four positions, away from its icon.
		listURL.add("");
		listURL.add("");
		listURL.add("");
		listURL.add("");
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:animalplanet_sd.smil/playlist.m3u8");//Animal Planet
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:ngc_sd.smil/playlist.m3u8");//NatGeo
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:natgeowild_sd.smil/playlist.m3u8");//NatGeo Wild
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:oruzhie_sd.smil/playlist.m3u8");//Оружие
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:prihologija21_sd.smil/playlist.m3u8");//Психология 21
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:365dney_sd.smil/playlist.m3u");//365 дней ТВ
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:24techno_sd.smil/playlist.m3u8");//24 Техно
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:nostalgia_sd.smil/playlist.m3u8");//Ностальгия
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:nauka2.0_sd.smil/playlist.m3u8");//Наука 2.0
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:mojaplaneta_sd.smil/playlist.m3u8");//Моя планета
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:strana_sd.smil/playlist.m3u8");//Страна
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:pervyiobrazovatelniyi_sd.smil/playlist.m3u8");//Первый образовательный
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:kuhnjatv_sd.smil/playlist.m3u8");//Кухня ТВ
		listURL.add("http://sfe3.rt.bradburylab.tv/live/_definst_/smil:prosveshenie_sd.smil/playlist.m3u8");//Просвещение
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:englishclub_sd.smil/playlist.m3u8");//Английский клуб
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:zdorovoetv_sd.smil/playlist.m3u8");//Здоровое ТВ
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:ohotairybalka_sd.smil/playlist.m3u8");//Охота и рыбалка
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:usadba_sd.smil/playlist.m3u8");//Усадьба
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:domashniezhivotnye_sd.smil/playlist.m3u8");//Домашние животные
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:voprosyiotvety_sd.smil/playlist.m3u8");//Вопросы и Ответы
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:zoopark_sd.smil/playlist.m3u8");//Зоопарк
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:oceantv_sd.smil/playlist.m3u8");//Ocean TV
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:teleputeshestviya_sd.smil/playlist.m3u8");//Телепутешествия
		listURL.add("http://www.nasa.gov//multimedia/nasatv/NTV-Public-IPS.m3u8");//NASA

		listURL.add("http://sfe3.rt.bradburylab.tv/live/_definst_/smil:KP_sd.smil/playlist.m3u8");
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:rbktv_sd.smil/playlist.m3u8");//РБК
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:eronews_sd.smil/playlist.m3u8");//EuroNews
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:russiatoday_sd.smil/playlist.m3u8");//Russia Today
		listURL.add("http://expert-live.cdn.ngenix.net/live1/_definst_/expert1/playlist.m3u8");//Эксперт ТВ
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:tiji_sd.smil/playlist.m3u8");//Тиджи
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:gulli_sd.smil/playlist.m3u8");//Gulli

		listURL.add("http://sfe3.rt.bradburylab.tv/live/_definst_/smil:babytv_sd.smil/playlist.m3u8");//Baby TV
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:kidsco_sd.smil/playlist.m3u8");//KidsCo
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:multimany_sd.smil/playlist.m3u8");//Мульти/many

		listURL.add("http://mediaplatform.trinetsolutions.com:1935/tbn/_definst_/soacrussia_high.sdp/playlist.m3u8");//TBN Russia
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:rusongtv_sd.smil/playlist.m3u8");//Русская Песня
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:europaplustv_sd.smil/playlist.m3u8");//Europa Plus TV
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:shansontv_sd.smil/playlist.m3u8");//ШАНСОН ТВ
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:ljaminor_sd.smil/playlist.m3u");//Ля-минор
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:mezzo_sd.smil/playlist.m3u8");//Меццо
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:musicboxrv_sd.smil/playlist.m3u8");//MusicBox
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:musicboxru_sd.smil/playlist.m3u8");//MusicBox Russia
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:mcmtop_sd.smil/playlist.m3u8");//MCM
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:aone_sd.smil/playlist.m3u8");//A One



		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:rutv_sd.smil/playlist.m3u8");//RUTV
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:o2molodo_sd.smil/playlist.m3u8");
		listURL.add("http://tbntv-cdn.condensa.ru:1935/live-448297751/jucetv700.sdp/playlist.m3u8");//JUCETV

		listURL.add("http://flash.cdn.deluxemusic.tv/deluxemusic.tv-live/web_850.stream/index.m3u8");//Deluxe Music
		listURL.add("http://80.232.172.37:1935/rtplive/vlc.sdp/index.m3u8");
		listURL.add("http://fls.4.c3.audiovideoweb.com/live/il81flslive6346/index.m3u8");
		listURL.add("http://rtmp.infomaniak.ch/livecast/rougetv/index.m3u8");//RougeTV
		listURL.add("http://46.105.112.212:1935/live/mpegts.stream/index.m3u8");
		listURL.add("http://wow01.105.net/live/virgin1/playlist.m3u8");//Virgin1
		listURL.add("http://cdn.m.yupptv.tv/liveorigin/maamusic1/index.m3u8");
		listURL.add("http://wowza1.top-ix.org/quartaretetv1/formusicweb/index.m3u8");//QUARTARETE' TV
		listURL.add("http://stream.streetclip.tv:1935/live/high-stream/index.m3u8");
		listURL.add("http://stream1.polotv.com.pl/polotv/stream1/index.m3u8");//POLO-TV
		listURL.add("http://fms.broadcast.quantumart.ru/hls-live/adaptive-hiphophit/_definst_/hiphophit/livestream.m3u8");//Хип-хоп Хит
		listURL.add("http://176.9.127.102:1935/live/myStream_1/index.m3u8");
		listURL.add("http://sfe2.rt.bradburylab.tv/live/_definst_/smil:fashiontv_sd.smil/playlist.m3u8");//Fashion TV

		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:zhivi_sd.smil/playlist.m3u8");//Живи!
		listURL.add("http://sfe3.rt.bradburylab.tv/live/_definst_/smil:tlc_sd.smil/playlist.m3u8");//TLC
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:tdk_sd.smil/playlist.m3u8");
		listURL.add("http://sfe4.rt.bradburylab.tv/live/_definst_/smil:soyuz_sd.smil/playlist.m3u8");//Союз
		listURL.add("http://sfe1.rt.bradburylab.tv/live/_definst_/smil:tnvplaneta_sd.smil/playlist.m3u8");//ТНВ-Планета
		listURL.add("http://tvrain-video.ngenix.net/mobile/TVRain_1m.stream/playlist.m3u8");//RAIN
		listURL.add("http://mirtv.cdnvideo.ru/mirtv-live/mirtv600.sdp/playlist.m3u8");//Мир ТВ
		listURL.add("http://109.68.40.68:1935/inters/_definst_/inter_3/playlist.m3u8");//Канал INTERS
		listURL.add("http://91.218.213.75:1935/streamlive/361665/playlist.m3u8");

        

	}
	
	/**
	 * Supplies one fixed-size icon per stream to the gallery. Position n shows mImageIds[n] and,
	 * through the click listener in onCreate, plays listURL index n.
	 */
	public class ImageAdapter extends BaseAdapter {
        private Context mContext;

        /**
         * 104 drawables, one per listURL entry and in the same order. getCount reports this
         * length, so the gallery offers exactly these positions.
         */
        private Integer[] mImageIds = {
                R.drawable.ru1,
                R.drawable.ru2,
                R.drawable.ru3,
                R.drawable.ru4,
                R.drawable.ru5,
                R.drawable.ru6,
                R.drawable.ru7,
                R.drawable.ru8,
                R.drawable.ru9,
                R.drawable.ru10,
                R.drawable.ru11,
                R.drawable.ru12,
                R.drawable.ru13,
                R.drawable.ru14,
                R.drawable.ru15,
                R.drawable.ru16,
                R.drawable.ru17,
                R.drawable.ru18,
                R.drawable.ru19,
                R.drawable.ru20,
                R.drawable.ru21,
                R.drawable.ru22,
                R.drawable.ru23,
                R.drawable.ru24,
                R.drawable.ru25,
                R.drawable.ru26,
                R.drawable.ru27,
                R.drawable.ru28,
                R.drawable.ru29,
                R.drawable.ru30,
                R.drawable.ru31,
                R.drawable.ru32,
                R.drawable.ru33,
                R.drawable.ru34,
                R.drawable.ru35,
                R.drawable.ru36,
                R.drawable.ru37,
                R.drawable.ru38,
                R.drawable.ru39,
                R.drawable.ru40,
                R.drawable.ru41,
                R.drawable.ru42,
                R.drawable.ru43,
                R.drawable.ru44,
                R.drawable.ru45,
                R.drawable.ru46,
                R.drawable.ru47,
                R.drawable.ru48,
                R.drawable.ru49,
                R.drawable.ru50,
                R.drawable.ru51,
                R.drawable.ru52,
                R.drawable.ru53,
                R.drawable.ru54,
                R.drawable.ru55,
                R.drawable.ru56,
                R.drawable.ru57,
                R.drawable.ru58,
                R.drawable.ru59,
                R.drawable.ru60,
                R.drawable.ru61,
                R.drawable.ru62,
                R.drawable.ru63,
                R.drawable.ru64,
                R.drawable.ru65,
                R.drawable.ru66,
                R.drawable.ru67,
                R.drawable.ru68,
                R.drawable.ru69,
                R.drawable.ru70,
                R.drawable.ru71,
                R.drawable.ru72,
                R.drawable.ru73,
                R.drawable.ru74,
                R.drawable.ru75,
                R.drawable.ru76,
                R.drawable.ru77,
                R.drawable.ru78,
                R.drawable.ru79,
                R.drawable.ru80,
                R.drawable.ru81,
                R.drawable.ru82,
                R.drawable.ru83,
                R.drawable.ru84,
                R.drawable.ru85,
                R.drawable.ru86,
                R.drawable.ru87,
                R.drawable.ru88,
                R.drawable.ru89,
                R.drawable.ru90,
                R.drawable.ru91,
                R.drawable.ru92,
                R.drawable.ru93,
                R.drawable.ru94,
                R.drawable.ru95,
                R.drawable.ru96,
                R.drawable.ru97,
                R.drawable.ru98,
                R.drawable.ru99,
                R.drawable.ru100,
                R.drawable.ru101,
                R.drawable.ru102,
                R.drawable.ru103,
                R.drawable.ru104
        };

        public ImageAdapter(Context c) {
                mContext = c;
        }

        public int getCount() {
                return mImageIds.length;
        }

        /**
         * Items are just their positions, boxed as Integer; the click listener uses its position
         * argument, not this value.
         */
        public Object getItem(int position) {
                return position;
        }

        public long getItemId(int position) {
                return position;
        }

        /**
         * Builds a new ImageView on every call without reusing convertView. FIT_XY stretches each
         * icon to fill the 66 by 66 pixel cell regardless of its aspect ratio.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
                ImageView i = new ImageView(mContext);
                i.setImageResource(mImageIds[position]);
                i.setScaleType(ImageView.ScaleType.FIT_XY);
                i.setLayoutParams(new Gallery.LayoutParams(66, 66));
                return i;
        }
	}
	
	/**
	 * Shows a notice built from string resources with two buttons. The positive button only closes
	 * it; the negative button also stores iShows as 1, so later creations skip the notice.
	 */
	public void dialogPreload(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getText(R.string.warn_text))
		.setIcon(android.R.drawable.ic_dialog_info)
		.setTitle(getResources().getText(R.string.warn));
		builder.setPositiveButton(getResources().getText(R.string.warn1),
		    new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int id) {
		        	
		        }
		    });
		builder.setNegativeButton(getResources().getText(R.string.warn2),
			    new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int id) {
			        	// Written through getPreferences, the same per-activity file that
			        	// LoadPreferences reads, not the file named by APP_PREFERENCES.
			        	SavePreferences("iShows", 1);

			        }

			    });

		// The back key cannot dismiss the notice, so the user must pick one of the two buttons.
		builder.setCancelable(false);
		builder.create();

		builder.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is displayed.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Reports true for the two zoom ids, marking the selection handled without any other
		// action. Other ids return false so that normal processing continues.
		boolean bResult = false;

        switch (item.getItemId())
        {
                case IDM_ZOOM_IN:
                	bResult = true;
                	break;
                case IDM_ZOOM_OUT:
                	bResult = true;
                    break;
                default:
                        break;
        }

        return bResult;
		
	}
	@Override
	protected void onResume() {
		super.onResume();
        // A lock that is not held was released by onPause, which also stopped the stream, so the
        // stream loads again. After onCreate the lock is held and its stream is already loading.
        if (!wl.isHeld()) loadVideo();
        wl.acquire();
		// The banner askers run only between onResume and onPause, matching the stop calls there.
		asker.start();
		asker_bottom.start();

	}
	@Override
	protected void onPause() {
		super.onPause();
		// The lock is not reference counted, so one release() frees it however often it was
		// acquired. The catch keeps any failure from stopPlayback from escaping onPause. The
		// stopped stream's loading dialog closes with it, so none is left to leak at destroy.
		try{
			videoView.stopPlayback();
			progDailog.dismiss();
			wl.release();
		}
		catch(Exception e){
			
		}
		// These calls sit outside the try, so both askers still stop even when the playback
		// teardown above throws.
		asker.stop();
		asker_bottom.stop();

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try{
			// Covers the case where onPause did not release the lock. Releasing it again does
			// nothing.
			wl.release();
		}
		catch(Exception e){
			
		}
	}
	
    /**
     * Writes one int with commit, which returns only after the value is stored, then logs the key
     * and value under the tag LOG_TAG.
     */
    private void SavePreferences(String key, int value) {
    	SharedPreferences sPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putInt(key, value);
        ed.commit();
        Log.d("LOG_TAG", key + " / " + value);
      }

    /**
     * Reads iShows from this activity's private preferences, defaulting to 0 when nothing was
     * stored, so the notice shows on a first run.
     */
    private void LoadPreferences() {
    	SharedPreferences sPref = getPreferences(MODE_PRIVATE);
        iShows = sPref.getInt("iShows", 0);
      }
    
}
