/*
 * Replays a phone launch inside Robolectric. launcherEntries asks the package manager for the
 * app's MAIN/LAUNCHER activities, launchIntent rebuilds the launcher's intent for one of them, and
 * open turns any explicit intent into a resumed activity. The launch test chains these: it prints
 * the entries and the chosen grid's titles, optionally taps a tile, then keeps opening whatever
 * each shown activity started, printing new dialogs and any stream on the way.
 */
package com.melriro.turbo_tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: does the phone's part under Robolectric. Lists the launcher entries of the packaged
 * manifest, opens the one chosen with -Dlauncher=N (default 0) and prints its grid; with -Dtap=N
 * it taps tile N and creates each activity that the app starts, as the system would.
 * Run: mvn -q test -Dtest=Launch -Dlauncher=0 -Dtap=2
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	/**
	 * Robolectric keeps every shown dialog across the activities of one run, so this set lets each
	 * dialog print only once.
	 */
	private final Set<Dialog> printed = new HashSet<Dialog>();

	/** The MAIN/LAUNCHER activities, as the phone's launcher finds them. */
	static List<ResolveInfo> launcherEntries() {
		// setPackage keeps the query to this app's own activities.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		return RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
	}

	/** The launcher's own intent for an entry. */
	static Intent launchIntent(ResolveInfo entry) {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(entry.activityInfo.packageName, entry.activityInfo.name)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	/** Creates, starts and resumes the activity that an intent names. */
	static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
		// The intent must name its component explicitly; a class that is not an Activity fails
		// asSubclass with a ClassCastException.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup runs create, start, postCreate, resume and visible, so the returned controller
		// holds a resumed activity.
		return Robolectric.buildActivity(type, intent).setup();
	}

	@Test
	public void launch() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		List<ResolveInfo> entries = launcherEntries();
		for (int i = 0; i < entries.size(); i++) {
			System.out.println("entry " + i + ": " + entries.get(i).loadLabel(pm) + " ("
					+ entries.get(i).activityInfo.name + ")");
		}
		// Integer.getInteger reads the system property; an index past the listed entries throws.
		Activity activity = show(launchIntent(entries.get(Integer.getInteger("launcher", 0))));
		GridView grid = (GridView) activity.findViewById(R.id.gridView1);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			TextView title = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.textView1);
			System.out.println(i + ": " + title.getText());
		}
		Integer tap = Integer.getInteger("tap");
		if (tap == null) {
			return;
		}
		System.out.println("tap " + tap);
		// The same click a finger would make: a fresh tile as the view and the position as the id.
		grid.performItemClick(grid.getAdapter().getView(tap, null, grid), tap, tap);
		Intent next;
		// Follows the chain one activity at a time, for example a TabRuTab tap, then ListTV, then
		// WatchTV2; it ends when the last shown activity started nothing.
		while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
			activity = show(next);
		}
	}

	private Activity show(Intent intent) throws ClassNotFoundException {
		Activity activity = open(intent).get();
		System.out.println("activity: " + activity.getClass().getName());
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && printed.add(dialog)) {
				ShadowAlertDialog shadow = Shadow.extract(dialog);
				System.out.println("dialog: " + shadow.getTitle() + " | "
						+ String.valueOf(shadow.getMessage()).replace('\n', ' '));
			}
		}
		// An activity without this view gives null and prints no stream.
		VideoView video = (VideoView) activity.findViewById(R.id.videoView1);
		if (video != null) {
			System.out.println("stream: " + shadowOf(video).getVideoURIString());
		}
		return activity;
	}
}
