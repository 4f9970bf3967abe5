/*
 * Opens VodPlay the way Menu does, with two empty files in the video folder and the play_type
 * extra replaced by the test's value. Completion is simulated by calling the VideoView shadow's
 * completion listener. playsThenEnds checks which file is loaded, that it plays and that a media
 * controller is attached, then ends it. The tests cover single-pass and looping playback, the
 * double-back exit with its toast, resuming at the saved position, and closing when the session is
 * gone on resume.
 */
package kr.co.velvador.cocomongengg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.VideoView;

import java.io.File;

import kr.co.velvador.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VodPlayTest {
	private ActivityController<VodPlay> controller;
	private VodPlay vod;
	private VideoView video;

	/** Two videos in the app's folder; Menu's video button, then VodPlay with the given play type. */
	private void open(int playType) throws Exception {
		Menu menu = Start.menu();
		// The files are made after Menu exists, since Loading creates the folder, and before the
		// tap, so the listener lists them.
		new File(Constants.SDCARD_PATH + Constants.FILE_PATH, "a.mp4").createNewFile();
		new File(Constants.SDCARD_PATH + Constants.FILE_PATH, "b.mp4").createNewFile();
		menu.findViewById(R.id.btn_vod).performClick();
		// Overrides the play_type that Menu set to 0 while keeping its "a.mp4;b.mp4" file list.
		controller = Start.open(Start.next(menu).putExtra("play_type", playType));
		vod = controller.get();
		video = vod.findViewById(R.id.video);
	}

	/** The video plays the file, with the media controller set, and then finishes. */
	private void playsThenEnds(String file) {
		ShadowVideoView shadow = shadowOf(video);
		// VodPlay must set the video to the plain folder path plus the file name.
		assertEquals(Constants.SDCARD_PATH + Constants.FILE_PATH + file, shadow.getVideoURIString());
		assertTrue(video.isPlaying());
		// Reads VideoView's private mMediaController field. Non-null means a controller was
		// attached.
		assertNotNull(ReflectionHelpers.getField(video, "mMediaController"));
		// Fires completion by hand with a null player, so VodPlay's listener must not rely on its
		// argument.
		shadow.getOnCompletionListener().onCompletion(null);
	}

	private boolean back() {
		return vod.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void playsEachFileOnceThenCloses() throws Exception {
		open(0);
		playsThenEnds("a.mp4");
		// After the first of two files, type 0 moves on rather than closing.
		assertFalse(vod.isFinishing());
		playsThenEnds("b.mp4");
		assertTrue(vod.isFinishing());
	}

	@Test
	public void loopsBackToTheFirstFile() throws Exception {
		open(1);
		playsThenEnds("a.mp4");
		playsThenEnds("b.mp4");
		// With type 1, the end of the last file goes back to the first.
		playsThenEnds("a.mp4");
		assertFalse(vod.isFinishing());
	}

	@Test
	public void backTwiceWithinTwoSecondsCloses() throws Exception {
		open(0);
		// The first back is consumed and shows the toast while playback goes on.
		assertTrue(back());
		assertEquals(vod.getString(R.string.str_2005), ShadowToast.getTextOfLatestToast());
		assertFalse(vod.isFinishing());
		assertTrue(video.isPlaying());

		// A real 2.3-second wait, longer than the two-second window, so the next back counts as a
		// first press again.
		Thread.sleep(2300);
		shadowOf(Looper.getMainLooper()).idle();
		// Reset so that the check at 714 proves a new toast was shown.
		ShadowToast.reset();
		back();
		assertFalse(vod.isFinishing());
		assertEquals(vod.getString(R.string.str_2005), ShadowToast.getTextOfLatestToast());
		// A second back inside the window closes VodPlay.
		back();
		assertTrue(vod.isFinishing());
	}

	@Test
	public void comingBackResumesAtTheSamePlace() throws Exception {
		open(0);
		video.seekTo(1234);
		controller.pause();
		assertFalse(video.isPlaying());
		video.seekTo(0);	// the surface went away with the player's place
		controller.resume();
		assertTrue(video.isPlaying());
		// Resume must seek back to the 1234 ms saved at pause.
		assertEquals(1234, video.getCurrentPosition());
	}

	@Test
	public void comingBackWithoutSessionCloses() throws Exception {
		open(0);
		controller.pause();
		Constants.DIE_CHK = "";
		// With DIE_CHK cleared, VodPlay must finish on resume.
		controller.resume();
		assertTrue(vod.isFinishing());
	}
}
