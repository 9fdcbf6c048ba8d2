/*
 * Drives both channel grids through the same launcher path that Launch uses. Each test opens an
 * entry by its launcher intent, builds or taps tiles through the grid's adapter, and reads back
 * the intent the grid starts. The last test follows that intent into ListTV and on to WatchTV2, as
 * the system would.
 */
package com.melriro.turbo_tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launcher entries and the two channel grids. */
@RunWith(RobolectricTestRunner.class)
public class GridTest {

	private static GridView grid(Activity activity) {
		return (GridView) activity.findViewById(R.id.gridView1);
	}

	/** Opens the launcher entry of a grid, as the start runner does. */
	private static Activity openEntry(Class<?> type) throws Exception {
		// Going through the launcher entries, rather than building the class directly, makes a
		// test fail when the manifest no longer lists the grid.
		for (ResolveInfo entry : Launch.launcherEntries()) {
			if (entry.activityInfo.name.equals(type.getName())) {
				return Launch.open(Launch.launchIntent(entry)).get();
			}
		}
		throw new AssertionError("no launcher entry for " + type);
	}

	/** Taps a tile and returns the intent that the grid starts. */
	private static Intent tap(Activity activity, int position) {
		GridView grid = grid(activity);
		// A fresh tile built with no convertView serves as the clicked view; the position is
		// passed as the id too, matching getItemId.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		// Gives the next started intent and consumes it, or null when nothing was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void eachLauncherEntryOpensItsGridFlyingInOnEveryResume() throws Exception {
		Map<String, Integer> tiles = new HashMap<String, Integer>();
		tiles.put(TabRu.class.getName(), 104);
		tiles.put(TabRuTab.class.getName(), 32);
		List<ResolveInfo> entries = Launch.launcherEntries();
		assertEquals(2, entries.size());
		for (ResolveInfo entry : entries) {
			ActivityController<? extends Activity> controller = Launch.open(Launch.launchIntent(entry));
			GridView grid = grid(controller.get());
			assertEquals(tiles.get(entry.activityInfo.name).intValue(), grid.getAdapter().getCount());
			// setup has already resumed the grid once, so at least one animation is recorded; one
			// pause and resume must add exactly one more.
			int flights = shadowOf(grid).getAnimations().size();
			assertTrue(flights > 0);
			controller.pause().resume();
			assertEquals(flights + 1, shadowOf(grid).getAnimations().size());
		}
	}

	@Test
	public void tabRuPairsTitlesWithIconsAndOpensWatchTvAtTheTile() throws Exception {
		Activity tabRu = openEntry(TabRu.class);
		GridView grid = grid(tabRu);
		// Tile index and drawable number differ by one: tile 2 shows ru3 and tile 103 shows ru104.
		int[][] tileIcon = { { 2, R.drawable.ru3 }, { 103, R.drawable.ru104 } };
		String[] titles = { "Россия 2", "1+1" };
		for (int i = 0; i < tileIcon.length; i++) {
			View tile = grid.getAdapter().getView(tileIcon[i][0], null, grid);
			assertEquals(titles[i], ((TextView) tile.findViewById(R.id.textView1)).getText().toString());
			ImageView icon = (ImageView) tile.findViewById(R.id.imageView1);
			assertEquals(tileIcon[i][1], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		Intent started = tap(tabRu, 2);
		assertEquals(WatchTV.class.getName(), started.getComponent().getClassName());
		// TabRu passes the zero-based position as "name", unlike TabRuTab's one-based "id_tv"
		// checked below.
		assertEquals(2, started.getIntExtra("name", -1));
		assertEquals("ru", started.getStringExtra("language"));
	}

	@Test
	public void tabRuTabTileOpensListTvOneBased() throws Exception {
		Intent started = tap(openEntry(TabRuTab.class), 0);
		assertEquals(ListTV.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("id_tv", -1));
	}

	@Test
	public void listTvOpensWatchTv2AtTheTappedTileAndFinishes() throws Exception {
		// Tile 5 sends id_tv 6, which ListTV turns into name 5 for WatchTV2; the expected stream
		// is the one WatchTV2 plays for that position.
		Activity listTV = Launch.open(tap(openEntry(TabRuTab.class), 5)).get();
		assertTrue(listTV.isFinishing());
		Activity player = Launch.open(shadowOf(listTV).getNextStartedActivity()).get();
		assertTrue(player instanceof WatchTV2);
		VideoView video = (VideoView) player.findViewById(R.id.videoView1);
		assertEquals("http://203.0.113.20:8004", shadowOf(video).getVideoURIString());
	}
}
