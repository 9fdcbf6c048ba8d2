/*
 * Shows a grid of 32 Russian channel tiles and, on a tap, opens ListTV for that channel instead of
 * WatchTV. The flow mirrors TabRu: prepareList builds index-aligned title and icon lists,
 * GridviewAdapter renders them, and both onCreate and onResume play the fly-in animation. Unlike
 * TabRu, the identifier sent on is one-based.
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

public class TabRuTab extends Activity {

	private GridView gridView;
	private GridviewAdapter mAdapter;
	private ArrayList<String> listName;
	private ArrayList<Integer> listIcon;
	
	public static final int IDM_ABOUT = 102;
	public static final int IDM_RATE = 103;

	/**
	 * Same required order as in TabRu: build the lists first, then the adapter, then look up the
	 * grid before the listener and the animation use it.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tvlist);	
		
		prepareList();
		
		mAdapter = new GridviewAdapter(this, listName, listIcon);
		gridView = (GridView)findViewById(R.id.gridView1);
		
		gridView.setAdapter(mAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				
				Intent ListTVIntent = new Intent(getBaseContext(), ListTV.class);
				// Converts the zero-based grid position into a one-based id under "id_tv". The
				// first tile, "Первый", sends 1, and the 32nd, "MTV", sends 32.
				ListTVIntent.putExtra("id_tv", position+1);
				ListTVIntent.putExtra("language","ru");
				startActivity(ListTVIntent);			
				
			}
		});
		animationChannels();
	}	
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Replays the fly-in each time the screen returns, for example after coming back from
		// ListTV.
		animationChannels();		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Builds 32 titles and 32 icons that the adapter pairs by index, so both lists must keep the
	 * same length and order. The click handler adds one to the position, so inserting a tile
	 * shifts the id of every tile after it.
	 */
	public void prepareList(){
		listName = new ArrayList<String>();
		listName.add("Первый");
		listName.add("Россия 1");
		listName.add("СТС");
		listName.add("ТВ 3");
		listName.add("ТНВ Планета");
		listName.add("НТВ");
		listName.add("ТВ Центр");
		listName.add("Звезда");
		listName.add("Рен ТВ");
		listName.add("Россия К");
		listName.add("Перец");
		listName.add("Домашний");
		listName.add("МИР");
		listName.add("5 канал");
		listName.add("Волна");		
		listName.add("2\u04452");
		listName.add("Дисней");
		listName.add("Карусель");
		listName.add("Nickelodeon");
		listName.add("XXI");
		listName.add("Discovery");
		listName.add("Discovery Science");
		listName.add("Discovery World");
		listName.add("Animal Planet");
		listName.add("National Geographic");
		listName.add("Россия 2");
		listName.add("Россия 24");
		listName.add("Euro News");
		listName.add("РБК");
		listName.add("Муз ТВ");
		listName.add("Bridge TV");
		listName.add("MTV");

		// Reuses drawables ru1 through ru32 in title order, so ruN pairs with the title at index
		// N-1. TabRu pairs these same drawables with different titles.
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
	}
	
	/**
	 * Works as in TabRu: it loads a new fly_in animation on each call, attaches it to gridView and
	 * starts it. It must not run before onCreate assigns gridView.
	 */
	public void animationChannels() {
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fly_in);
		gridView.setAnimation(anim);
		anim.start();
	}	
	
}
