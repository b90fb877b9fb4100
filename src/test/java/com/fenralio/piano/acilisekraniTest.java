/*
 * Robolectric tests of the piano's launcher screen, each starting it through the manifest's launch
 * intent via launch. One test checks that the window is title-less and full-screen with seven
 * visible, unlabeled keys. Another clicks two keys and checks that only the last one clicked shows
 * its label, that its note resource plays, and that the player from the earlier click has ended.
 * The third presses back twice: declining the confirm dialog leaves the activity running, while
 * accepting it starts the home screen and calls System.exit(0), which a temporary SecurityManager
 * turns into a catchable exception.
 */
package com.fenralio.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class acilisekraniTest {

	/**
	 * Key button ids in scale order; the tests loop over all seven so that every key is checked,
	 * not only the clicked one.
	 */
	private static final int[] KEYS = { R.id.dobutton, R.id.rebutton, R.id.mibutton, R.id.fabutton,
			R.id.solbutton, R.id.labutton, R.id.sibutton };

	/** Starts the activity that the manifest's launcher entry names, as the launcher does. */
	private static acilisekrani launch() throws Exception {
		// Robolectric decodes no sound: every data source is taken as a half-second tone.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.fenralio.piano");
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup drives the activity through create, start and resume so its views and window flags
		// exist; the cast throws ClassCastException if the launcher entry names a different
		// activity.
		return (acilisekrani) Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void launchShowsSevenBlankKeysFullScreen() throws Exception {
		acilisekrani activity = launch();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		for (int key : KEYS) {
			Button button = activity.findViewById(key);
			assertEquals("", button.getText().toString());
			assertTrue(button.isShown());
		}
	}

	@Test
	public void keyShowsItsLabelAloneAndPlaysItsNote() throws Exception {
		acilisekrani activity = launch();
		activity.findViewById(R.id.dobutton).performClick();
		// Kept so the last assertion can show that clicking Re released the player created for Do,
		// leaving it in END.
		MediaPlayer replaced = activity.mp1;
		activity.findViewById(R.id.rebutton).performClick();
		for (int key : KEYS) {
			Button button = activity.findViewById(key);
			assertEquals(key == R.id.rebutton ? "Re" : "", button.getText().toString());
		}
		// The playing player's source must be the raw resource whose entry name is re, matching
		// the Re label.
		assertEquals("re", activity.getResources().getResourceEntryName(shadowOf(activity.mp1).getSourceResId()));
		assertTrue(activity.mp1.isPlaying());
		assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(activity.mp).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(replaced).getState());
	}

	@Test
	public void backAsksBeforeExiting() throws Exception {
		acilisekrani activity = launch();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Piano App - pianodev", shadowOf(dialog).getTitle().toString());
		assertEquals("Are you sure want to exit?", shadowOf(dialog).getMessage().toString());

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Dialog button handlers and dismissal are posted to the main looper, so it is drained
		// before the result is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		activity.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		SecurityManager previous = System.getSecurityManager();
		// Permitting every other check keeps the test running; only checkExit refuses, so
		// System.exit throws instead of stopping the JVM, and the message carries the exit status.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		String exit = null;
		try {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		} catch (SecurityException e) {
			exit = e.getMessage();
		} finally {
			// Restored in finally so later tests never run under the exit-blocking manager.
			System.setSecurityManager(previous);
		}
		assertEquals("exit 0", exit);
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// Exact equality means NEW_TASK is the only flag set on the home intent.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
	}
}
