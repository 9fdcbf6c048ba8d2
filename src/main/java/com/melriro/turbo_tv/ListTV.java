/*
 * Shows nothing of its own: onCreate only forwards the tapped channel to WatchTV2.
 */
package com.melriro.turbo_tv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Joins TabRuTab to WatchTV2: turns the one-based "id_tv" into WatchTV2's zero-based "name" and
 * finishes, so that back returns to the grid.
 */
public class ListTV extends Activity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent WatchTVIntent = new Intent(getBaseContext(), WatchTV2.class);
		// A missing "id_tv" falls back to 1, so it still opens position 0.
		WatchTVIntent.putExtra("name", getIntent().getIntExtra("id_tv", 1) - 1);
		startActivity(WatchTVIntent);
		finish();
	}
}
