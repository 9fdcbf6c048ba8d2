/*
 * Shows a grid of 104 Russian-language TV channel tiles and opens WatchTV for the tapped one.
 * onCreate fills two parallel lists in prepareList, hands them to GridviewAdapter, attaches a
 * click listener and plays the fly-in animation. onResume replays that animation each time the
 * screen comes back. The zero-based grid position of the tapped tile is the only value that
 * changes from tap to tap, so reordering the lists changes which position each title sits at.
 */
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

public class TabRu extends Activity {

	/**
	 * Assigned in onCreate from the inflated tvlist layout. animationChannels dereferences it, so
	 * that method must not be called before this assignment.
	 */
	private GridView gridView;
	private GridviewAdapter mAdapter;
	/**
	 * Display titles, aligned by index with listIcon. prepareList builds both lists and the
	 * adapter reads them.
	 */
	private ArrayList<String> listName;
	private ArrayList<Integer> listIcon;
	
	public static final int IDM_ABOUT = 102;
	public static final int IDM_RATE = 103;

	/**
	 * The order of steps matters. prepareList must run before the adapter is built, because both
	 * lists are null until then. gridView must also be looked up before the listener and the
	 * animation touch it.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tvlist);		
		
		prepareList();
		mAdapter = new GridviewAdapter(this, listName, listIcon);
		gridView = (GridView)findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);
		// Each tap builds a new Intent from the tapped position. Nothing in this class remembers
		// the last selection.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				Intent WatchTVIntent = new Intent(getBaseContext(),
						WatchTV.class);				
				// Sends the zero-based grid position as an int under the key "name", not the title
				// text. Tapping the first tile, "Первый канал", sends 0, and the last of the 104
				// tiles sends 103.
				WatchTVIntent.putExtra("name", position);
				// Every tap from this screen carries the same fixed language code "ru", so the
				// position is the only extra that differs between taps.
				WatchTVIntent.putExtra("language", "ru");
				startActivity(WatchTVIntent);
			}
		});
		// Starts the fly-in on first display. Android calls onResume after onCreate, and onResume
		// starts it again.
		animationChannels();
	}	
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Replays the fly-in whenever the activity returns to the foreground, for example after
		// Back from WatchTV.
		animationChannels();		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Builds two parallel lists that the adapter pairs by index. listName holds the display
	 * titles, and listIcon holds the matching drawables. Both lists must keep the same
	 * length and order, 104 entries each here. Adding a title without its icon shifts every later
	 * title onto the wrong icon.
	 */
	public void prepareList(){

		// Index 0 in this list is the tile at grid position 0, and that index is the number
		// onItemClick sends on.
		listName = new ArrayList<String>();
		listName.add("Первый канал");
		listName.add("Россия 1");
		listName.add("Россия 2");
		listName.add("Россия 24");
		listName.add("Россия К");
		listName.add("НТВ");
		listName.add("5 канал");
		listName.add("Карусель");
		listName.add("Иллюзион +");
		listName.add("Еврокино");
		listName.add("Ретро");
		listName.add("XXI век");
		listName.add("MGM");
		listName.add("НСТ");
		listName.add("Комедия ТВ");
		listName.add("Amedia");
		listName.add("Zee TV");
		listName.add("Русский иллюзион");
		listName.add("Спорт 1");
		listName.add("Спорт");
		listName.add("Eurosport News");
		listName.add("Eurosport");
		listName.add("Eurosport 2");
		listName.add("Авто плюс");		
		listName.add("Футбол");
		listName.add("Боец");
		listName.add("Outdoor");
		listName.add("AB Moteurs");
		listName.add("Русский Extreme");
		listName.add("Бойцовский клуб");
		listName.add("КХЛ");
		listName.add("Discovery");
		listName.add("Discovery World");
		listName.add("Discovery Investigation");
		listName.add("Discovery Science");
		listName.add("Animal planet");
		listName.add("National Geographic");
		listName.add("National Geographic Wild");
		listName.add("Оружие");
		listName.add("Психология 21");
		listName.add("365 дней");
		listName.add("24 Техно");
		listName.add("Ностальгия");
		listName.add("Наука 2.0");
		listName.add("Моя планета");
		listName.add("Страна");
		listName.add("Первый образовательный");
		listName.add("Кухня ТВ");
		listName.add("Просвещение");
		listName.add("English Club");
		listName.add("Здоровое ТВ");
		listName.add("Охота и рыбалка");
		listName.add("Усадьба");
		listName.add("Домашние животные");
		listName.add("Вопросы и ответы");
		listName.add("ZooPark");
		listName.add("Ocean TV");
		listName.add("Телепутешествия");
		listName.add("Nasa");
		listName.add("Комсомольская правда");
		listName.add("РБК");
		listName.add("EuroNews");
		listName.add("Russia Today");		
		listName.add("Эксперт ТВ");		
		listName.add("TiJi");
		listName.add("Gulli");
		listName.add("Baby TV");
		listName.add("Kids Co");
		listName.add("Мультимания");		
		listName.add("Улыбка ребенка");
		listName.add("Rusong TV");
		listName.add("Europa Plus");
		listName.add("Шансон");
		listName.add("Ля-минор");
		listName.add("Mezzo");
		listName.add("Music Box");
		listName.add("Music Box Russian");
		listName.add("MCM Top");
		listName.add("A-ONE");
		listName.add("RU TV");
		listName.add("O2");
		listName.add("Juce");
		listName.add("Deluxe");
		listName.add("1 music");
		listName.add("Re: music");
		listName.add("Rouge");
		listName.add("Eska TV");
		listName.add("Virgin");
		listName.add("Maa Music");
		listName.add("For Music");
		listName.add("Street Clip");
		listName.add("PoloTV");
		listName.add("A-One hip-hop");
		listName.add("9 волна");
		listName.add("Fashion TV");
		listName.add("Живи");
		listName.add("TLC");
		listName.add("ТДК");		
		listName.add("Союз");
		listName.add("ТНВ");
		listName.add("Дождь");
		listName.add("Мир");
		listName.add("Интер");		
		listName.add("1+1");
		
		// Icons are added in the same order as the titles above, so ru1 pairs with index 0 and ruN
		// with index N-1.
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
	 * Loads a fresh copy of the fly_in animation on each call instead of reusing one, attaches it
	 * to the grid and starts it. It reads gridView, so it is only valid after onCreate has
	 * assigned that field.
	 */
	public void animationChannels() {
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fly_in);
		// Attaching the animation alone does not begin playback. The start call below is what sets
		// it to run.
		gridView.setAnimation(anim);
		anim.start();
	}
	
}
