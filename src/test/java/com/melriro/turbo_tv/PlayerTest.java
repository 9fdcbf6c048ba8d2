/*
 * Checks WatchTV and WatchTV2 side by side by building each with a "name" extra and reading back
 * Robolectric's record of its VideoView, dialogs, gallery and wake lock. Dialogs are found by
 * title among all dialogs shown during the test, so the helpers also check isShowing. Button
 * clicks idle the main looper before any assertion.
 */
package com.melriro.turbo_tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.VideoView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowVideoView;

/** The two players: stream, loading dialog, gallery, warning, zoom and wake lock. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	/**
	 * Index i here lines up with the per-player arrays in the gallery test.
	 */
	private static final List<Class<? extends Activity>> PLAYERS =
			Arrays.<Class<? extends Activity>>asList(WatchTV.class, WatchTV2.class);

	private static ActivityController<? extends Activity> player(Class<? extends Activity> type, int name) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("name", name);
		return Robolectric.buildActivity(type, intent).setup();
	}

	private static String stream(Activity player) {
		return shadowOf((VideoView) player.findViewById(R.id.videoView1)).getVideoURIString();
	}

	private static boolean shows(Dialog dialog, CharSequence title) {
		return dialog.isShowing() && title.equals(((ShadowDialog) Shadow.extract(dialog)).getTitle());
	}

	/** The showing dialog with the given title, or null. */
	private static AlertDialog showing(CharSequence title) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (shows(dialog, title)) {
				return (AlertDialog) dialog;
			}
		}
		return null;
	}

	/**
	 * Returns a count rather than a flag, so the resume test can see that no second loading dialog
	 * appeared.
	 */
	private static long loadingShowing() {
		return ShadowDialog.getShownDialogs().stream().filter(dialog -> shows(dialog, "Загрузка потока")).count();
	}

	private static AlertDialog warning() {
		// The warning is matched by its title, the R.string.warn text.
		return showing(RuntimeEnvironment.getApplication().getText(R.string.warn));
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// The click's handlers may post work; idling the main looper runs it before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void watchTvPlaysItsChannelBehindTheLoadingDialogUntilPrepared() {
		Activity player = player(WatchTV.class, 59).get();
		assertEquals("http://sfe3.rt.bradburylab.tv/live/_definst_/smil:KP_sd.smil/playlist.m3u8", stream(player));
		AlertDialog loading = showing("Загрузка потока");
		assertNotNull(loading);
		// Firing the registered prepared listener by hand is how the stream becomes ready here;
		// the listener is given a null player.
		shadowOf((VideoView) player.findViewById(R.id.videoView1)).getOnPreparedListener().onPrepared(null);
		assertFalse(loading.isShowing());
	}

	@Test
	public void galleryIconSwitchesTheStreamAndTouchTogglesTheGallery() {
		String[] streams = { "http://sfe4.rt.bradburylab.tv/live/_definst_/smil:multimany_sd.smil/playlist.m3u8",
				"http://203.0.113.20:8011" };
		// Gallery positions differ per player: 68 in WatchTV and 31 in WatchTV2 lead to the
		// streams at the same index above.
		int[] icons = { 68, 31 };
		for (int i = 0; i < PLAYERS.size(); i++) {
			Activity player = player(PLAYERS.get(i), 3).get();
			Gallery gallery = (Gallery) player.findViewById(R.id.gallery);
			gallery.performItemClick(null, icons[i], icons[i]);
			assertEquals(streams[i], stream(player));
			VideoView videoView = (VideoView) player.findViewById(R.id.videoView1);
			// A previous state of STOP shows the old stream was stopped before the new one was
			// set.
			assertEquals(ShadowVideoView.STOP, shadowOf(videoView).getPrevVideoState());

			// The loading dialog's button hides it; the stream plays on.
			AlertDialog loading = showing("Загрузка потока");
			click(loading, DialogInterface.BUTTON_POSITIVE);
			assertFalse(loading.isShowing());
			assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());

			// One ACTION_DOWN at (1, 1), dispatched twice: the first hides the gallery and the
			// second shows it again.
			MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
			videoView.dispatchTouchEvent(touch);
			assertEquals(View.INVISIBLE, gallery.getVisibility());
			videoView.dispatchTouchEvent(touch);
			assertEquals(View.VISIBLE, gallery.getVisibility());
		}
	}

	@Test
	public void warningShowsOnEachOpeningUntilAnsweredDontShowAgain() {
		for (Class<? extends Activity> type : PLAYERS) {
			player(type, 0);
			// The positive answer only closes this warning. The next opening shows it again, or
			// warning() would give null and the click would throw.
			click(warning(), DialogInterface.BUTTON_POSITIVE);
			assertNull(warning());
			player(type, 0);
			// The negative answer is the don't-show-again one: the next opening of the same player
			// shows none, while the next player in the loop still warns on its first opening.
			click(warning(), DialogInterface.BUTTON_NEGATIVE);
			player(type, 0);
			assertNull(warning());
		}
	}

	@Test
	public void watchTv2MenuZoomsItsWebView() {
		Activity player = player(WatchTV2.class, 0).get();
		Menu menu = new RoboMenu(player);
		player.onCreateOptionsMenu(menu);
		// The menu holds just the two zoom items, and each must report itself handled.
		assertEquals(2, menu.size());
		for (int id : new int[] { WatchTV2.IDM_ZOOM_IN, WatchTV2.IDM_ZOOM_OUT }) {
			assertTrue(player.onOptionsItemSelected(menu.findItem(id)));
		}
	}

	@Test
	public void wakeLockAndStreamRunOnlyWhileAPlayerIsInFront() {
		for (Class<? extends Activity> type : PLAYERS) {
			ActivityController<? extends Activity> controller = player(type, 0);
			VideoView videoView = (VideoView) controller.get().findViewById(R.id.videoView1);
			long loading = loadingShowing();
			// getLatestWakeLock is the most recently created lock, which here is this player's.
			assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
			controller.pause();
			assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
			assertEquals(ShadowVideoView.STOP, shadowOf(videoView).getCurrentVideoState());
			controller.resume();
			assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
			// The stream stopped in onPause loads again, behind one loading dialog.
			assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());
			// An unchanged count means the reload after resume did not leave a second loading
			// dialog showing.
			assertEquals(loading, loadingShowing());
		}
	}
}
