package com.melriro.turbo_tv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * Shows a grid of 104 channel tiles. Tapping a tile opens WatchTV for that channel.
 */
public class TabRu extends Activity {

	private GridView gridView;
	private GridviewAdapter mAdapter;
	private ArrayList<String> listURL;
	private ArrayList<Integer> listIcon;
	
	public static final int IDM_ABOUT = 102;
	public static final int IDM_RATE = 103;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tvlist);		
		
		// Must run before the adapter is built, because the lists are only created here.
		prepareList();
		mAdapter = new GridviewAdapter(this, listURL, listIcon);
		gridView = (GridView)findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				Intent WatchTVIntent = new Intent(getBaseContext(),
						WatchTV.class);				
				// The extra called "name" carries the zero-based grid position as an int, not a
				// string, so the third tile sends 2. WatchTV has to read it with the same type and
				// index base. Reordering prepareList changes which channel each index selects.
				WatchTVIntent.putExtra("name", position);
				// Tells WatchTV which channel set the position belongs to, since the same
				// positions are reused by other lists.
				WatchTVIntent.putExtra("language", "ru");
				startActivity(WatchTVIntent);
			}
		});
		// gridView has to be assigned before this call, which sets an animation on it.
		animationChannels();
	}	
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Replays the fly-in each time the activity comes back to the foreground.
		animationChannels();		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Builds two parallel lists that the adapter pairs by index. listURL holds display titles
	 * rather than URLs, and listIcon holds the matching drawables. Both lists must keep the same
	 * length and order, 104 entries each here. Adding a title without its icon shifts every later
	 * title onto the wrong icon.
	 */
	public void prepareList(){

		listURL = new ArrayList<String>();
		listURL.add("Первый канал");
		listURL.add("Россия 1");
		listURL.add("Россия 2");
		listURL.add("Россия 24");
		listURL.add("Россия К");
		listURL.add("НТВ");
		listURL.add("5 канал");
		listURL.add("Карусель");
		listURL.add("Иллюзион +");
		listURL.add("Еврокино");
		listURL.add("Ретро");
		listURL.add("XXI век");
		listURL.add("MGM");
		listURL.add("НСТ");
		listURL.add("Комедия ТВ");
		listURL.add("Amedia");
		listURL.add("Zee TV");
		listURL.add("Русский иллюзион");
		listURL.add("Спорт 1");
		listURL.add("Спорт");
		listURL.add("Eurosport News");
		listURL.add("Eurosport");
		listURL.add("Eurosport 2");
		listURL.add("Авто плюс");		
		listURL.add("Футбол");
		listURL.add("Боец");
		listURL.add("Outdoor");
		listURL.add("AB Moteurs");
		listURL.add("Русский Extreme");
		listURL.add("Бойцовский клуб");
		listURL.add("КХЛ");
		listURL.add("Discovery");
		listURL.add("Discovery World");
		listURL.add("Discovery Investigation");
		listURL.add("Discovery Science");
		listURL.add("Animal planet");
		listURL.add("National Geographic");
		listURL.add("National Geographic Wild");
		listURL.add("Оружие");
		listURL.add("Психология 21");
		listURL.add("365 дней");
		listURL.add("24 Техно");
		listURL.add("Ностальгия");
		listURL.add("Наука 2.0");
		listURL.add("Моя планета");
		listURL.add("Страна");
		listURL.add("Первый образовательный");
		listURL.add("Кухня ТВ");
		listURL.add("Просвещение");
		listURL.add("English Club");
		listURL.add("Здоровое ТВ");
		listURL.add("Охота и рыбалка");
		listURL.add("Усадьба");
		listURL.add("Домашние животные");
		listURL.add("Вопросы и ответы");
		listURL.add("ZooPark");
		listURL.add("Ocean TV");
		listURL.add("Телепутешествия");
		listURL.add("Nasa");
		listURL.add("Комсомольская правда");
		listURL.add("РБК");
		listURL.add("EuroNews");
		listURL.add("Russia Today");		
		listURL.add("Эксперт ТВ");		
		listURL.add("TiJi");
		listURL.add("Gulli");
		listURL.add("Baby TV");
		listURL.add("Kids Co");
		listURL.add("Мультимания");		
		listURL.add("Улыбка ребенка");
		listURL.add("Rusong TV");
		listURL.add("Europa Plus");
		listURL.add("Шансон");
		listURL.add("Ля-минор");
		listURL.add("Mezzo");
		listURL.add("Music Box");
		listURL.add("Music Box Russian");
		listURL.add("MCM Top");
		listURL.add("A-ONE");
		listURL.add("RU TV");
		listURL.add("O2");
		listURL.add("Juce");
		listURL.add("Deluxe");
		listURL.add("1 music");
		listURL.add("Re: music");
		listURL.add("Rouge");
		listURL.add("Eska TV");
		listURL.add("Virgin");
		listURL.add("Maa Music");
		listURL.add("For Music");
		listURL.add("Street Clip");
		listURL.add("PoloTV");
		listURL.add("A-One hip-hop");
		listURL.add("9 волна");
		listURL.add("Fashion TV");
		listURL.add("Живи");
		listURL.add("TLC");
		listURL.add("ТДК");		
		listURL.add("Союз");
		listURL.add("ТНВ");
		listURL.add("Дождь");
		listURL.add("Мир");
		listURL.add("Интер");		
		listURL.add("1+1");
		
		// Icon at index n is drawable ru(n+1), so index 0 is ru1 and index 103 is ru104.
		listIcon  = new ArrayList<Integer>();
		listIcon.add(R.drawable.ru1);
		listIcon.add(R.drawable.ru2);
		listIcon.add(R.drawable.ru3);
		listIcon.add(R.drawable.ru4);
		listIcon.add(R.drawable.ru5);
		listIcon.add(R.drawable.ru6);
		listIcon.add(R.drawable.ru7);
		listIcon.add(R.drawable.ru8);
		listIcon.add(R.drawable.ru9);
		listIcon.add(R.drawable.ru10);
		listIcon.add(R.drawable.ru11);
		listIcon.add(R.drawable.ru12);
		listIcon.add(R.drawable.ru13);
		listIcon.add(R.drawable.ru14);
		listIcon.add(R.drawable.ru15);
		listIcon.add(R.drawable.ru16);
		listIcon.add(R.drawable.ru17);
		listIcon.add(R.drawable.ru18);
		listIcon.add(R.drawable.ru19);
		listIcon.add(R.drawable.ru20);
		listIcon.add(R.drawable.ru21);
		listIcon.add(R.drawable.ru22);
		listIcon.add(R.drawable.ru23);
		listIcon.add(R.drawable.ru24);
		listIcon.add(R.drawable.ru25);
		listIcon.add(R.drawable.ru26);
		listIcon.add(R.drawable.ru27);
		listIcon.add(R.drawable.ru28);
		listIcon.add(R.drawable.ru29);
		listIcon.add(R.drawable.ru30);
		listIcon.add(R.drawable.ru31);
		listIcon.add(R.drawable.ru32);
		listIcon.add(R.drawable.ru33);
		listIcon.add(R.drawable.ru34);
		listIcon.add(R.drawable.ru35);
		listIcon.add(R.drawable.ru36);
		listIcon.add(R.drawable.ru37);
		listIcon.add(R.drawable.ru38);
		listIcon.add(R.drawable.ru39);
		listIcon.add(R.drawable.ru40);
		listIcon.add(R.drawable.ru41);
		listIcon.add(R.drawable.ru42);
		listIcon.add(R.drawable.ru43);
		listIcon.add(R.drawable.ru44);
		listIcon.add(R.drawable.ru45);
		listIcon.add(R.drawable.ru46);
		listIcon.add(R.drawable.ru47);
		listIcon.add(R.drawable.ru48);
		listIcon.add(R.drawable.ru49);
		listIcon.add(R.drawable.ru50);
		listIcon.add(R.drawable.ru51);
		listIcon.add(R.drawable.ru52);
		listIcon.add(R.drawable.ru53);
		listIcon.add(R.drawable.ru54);
		listIcon.add(R.drawable.ru55);
		listIcon.add(R.drawable.ru56);
		listIcon.add(R.drawable.ru57);
		listIcon.add(R.drawable.ru58);
		listIcon.add(R.drawable.ru59);
		listIcon.add(R.drawable.ru60);
		listIcon.add(R.drawable.ru61);
		listIcon.add(R.drawable.ru62);
		listIcon.add(R.drawable.ru63);
		listIcon.add(R.drawable.ru64);
		listIcon.add(R.drawable.ru65);
		listIcon.add(R.drawable.ru66);
		listIcon.add(R.drawable.ru67);
		listIcon.add(R.drawable.ru68);
		listIcon.add(R.drawable.ru69);
		listIcon.add(R.drawable.ru70);
		listIcon.add(R.drawable.ru71);
		listIcon.add(R.drawable.ru72);
		listIcon.add(R.drawable.ru73);
		listIcon.add(R.drawable.ru74);
		listIcon.add(R.drawable.ru75);
		listIcon.add(R.drawable.ru76);
		listIcon.add(R.drawable.ru77);
		listIcon.add(R.drawable.ru78);
		listIcon.add(R.drawable.ru79);
		listIcon.add(R.drawable.ru80);
		listIcon.add(R.drawable.ru81);
		listIcon.add(R.drawable.ru82);
		listIcon.add(R.drawable.ru83);
		listIcon.add(R.drawable.ru84);
		listIcon.add(R.drawable.ru85);
		listIcon.add(R.drawable.ru86);
		listIcon.add(R.drawable.ru87);
		listIcon.add(R.drawable.ru88);
		listIcon.add(R.drawable.ru89);
		listIcon.add(R.drawable.ru90);
		listIcon.add(R.drawable.ru91);
		listIcon.add(R.drawable.ru92);
		listIcon.add(R.drawable.ru93);
		listIcon.add(R.drawable.ru94);
		listIcon.add(R.drawable.ru95);
		listIcon.add(R.drawable.ru96);
		listIcon.add(R.drawable.ru97);
		listIcon.add(R.drawable.ru98);
		listIcon.add(R.drawable.ru99);
		listIcon.add(R.drawable.ru100);
		listIcon.add(R.drawable.ru101);
		listIcon.add(R.drawable.ru102);
		listIcon.add(R.drawable.ru103);
		listIcon.add(R.drawable.ru104);
		
	}
	
	/**
	 * Loads a fresh fly_in animation on every call, attaches it to the grid and starts it
	 * immediately.
	 */
	public void animationChannels() {
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fly_in);
		gridView.setAnimation(anim);
		anim.start();
	}
	
}
