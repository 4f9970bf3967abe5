/*
 * Opens Rhythm from Menu before each test, with every media source made 3000 ms long, so a track
 * ends once the looper is idled past that. The music buttons are tapped by number. assertState
 * then checks the private MediaPlayer's source, volume and playing state, plus which of the eight
 * buttons has the highlighted drawable. Other tests cover the instrument taps, pausing and
 * closing, the session check on resume, the ad icon's dialog and layout scaling. The
 * ActivityController is kept so that tests can pause, resume, stop and destroy Rhythm themselves.
 */
package kr.co.velvador.cocomongengg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.directtap.DirectTapIcon;

import java.time.Duration;

import kr.co.velvador.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RhythmTest {
	private ActivityController<Rhythm> controller;
	private Rhythm rhythm;

	@Before
	public void openFromMenu() throws Exception {
		// MediaInfo(3000, 0) gives every source a 3000 ms duration and no preparation delay, so a
		// track is ready at once and completes after 3000 ms of looper time.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		// Start.tap clicks the button on Menu and builds whatever activity that click started.
		controller = Start.tap(Start.menu(), R.id.btn_rhythm);
		rhythm = controller.get();
	}

	private void tapMusic(int number) {
		// The id is looked up by name, so number 4 becomes "btn_music04". This only works for the
		// single-digit buttons 1 to 8.
		rhythm.findViewById(rhythm.getResources().getIdentifier("btn_music0" + number, "id", rhythm.getPackageName())).performClick();
	}

	/** The track plays at the reduced volume and only button `highlighted` (1-8, 0 for none) has its highlighted drawable. */
	private void assertState(int track, int highlighted) {
		// Reads Rhythm's private field "mp" by reflection, so renaming that field breaks these
		// tests.
		MediaPlayer mp = ReflectionHelpers.getField(rhythm, "mp");
		assertEquals(track != 0, mp.isPlaying());
		if (track != 0) {
			// Rhythm must load the raw track through this same android.resource URI, since the
			// shadow compares data sources built from it.
			Uri uri = Uri.parse("android.resource://" + rhythm.getPackageName() + "/" + track);
			assertEquals(DataSource.toDataSource(rhythm, uri), shadowOf(mp).getDataSource());
			// Only the left volume is checked against the 0.2 level.
			assertEquals(0.2f, shadowOf(mp).getLeftVolume(), 0);
		}
		for (int i = 1; i <= 8; i++) {
			// The highlighted button must show "xylophone_i" and every other button
			// "xylophone_i_2". With highlighted 4, button 4 expects "xylophone_4" and button 1
			// expects "xylophone_1_2", and 0 expects the _2 form everywhere.
			String name = "xylophone_" + i + (i == highlighted ? "" : "_2");
			// Child i - 1 of layout_music is taken as button i, so the eight buttons must be its
			// first children, in order.
			int background = shadowOf(((ViewGroup) rhythm.findViewById(R.id.layout_music)).getChildAt(i - 1).getBackground()).getCreatedFromResId();
			assertEquals(name, rhythm.getResources().getResourceEntryName(background));
		}
	}

	@Test
	public void musicButtonsPlayStopSwitchAndClearWhenTheTrackEnds() {
		tapMusic(1);
		assertState(R.raw.music_05, 1);
		// A second tap on the playing button stops it and removes the highlight.
		tapMusic(1);
		assertState(0, 0);
		tapMusic(4);
		assertState(R.raw.music_08, 4);
		// 3001 ms is one past the 3000 ms duration, so the completion callback runs and clears the
		// state.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3001));
		assertState(0, 0);
		// After the track ended, the same button starts it again rather than being taken as a
		// stop.
		tapMusic(4);
		assertState(R.raw.music_08, 4);
		// Tapping another button while one plays switches straight to its track and highlight.
		tapMusic(8);
		assertState(R.raw.music_13, 8);
	}

	@Test
	public void instrumentTapRestartsItsAnimationPlaysItsSoundAndVibrates() {
		// Each pair is a view id and the raw sound that view must play.
		int[][] instruments = { { R.id.img_drum, R.raw.drum }, { R.id.img_cello, R.raw.cello }, { R.id.img_piano, R.raw.piano }, { R.id.img_violin, R.raw.violin } };
		// Reads Rhythm's private "sPool" field by reflection.
		SoundPool pool = ReflectionHelpers.getField(rhythm, "sPool");
		for (int[] instrument : instruments) {
			ImageView image = rhythm.findViewById(instrument[0]);
			AnimationDrawable animation = (AnimationDrawable) image.getBackground();
			// Clearing first makes the count below cover only this tap.
			shadowOf(pool).clearPlayed();
			image.performClick();
			assertTrue(animation.isRunning());
			assertTrue(shadowOf(pool).wasResourcePlayed(instrument[1]));
			// Exactly one playback per tap.
			assertEquals(1, shadowOf(pool).getResourcePlaybacks(instrument[1]).size());
			// The shadow reports the last vibration's length, which must be 200 ms after each tap.
			assertEquals(200, shadowOf((Vibrator) rhythm.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		}
	}

	@Test
	public void leavingPausesTheTrackAndXClosesReleasingTheSounds() {
		tapMusic(2);
		controller.pause();
		// Pausing stops the track, but button 2 keeps its highlight.
		assertState(0, 2);
		rhythm.findViewById(R.id.btn_x).performClick();
		assertTrue(rhythm.isFinishing());
		// Taken before destroy so that the same pool object can be inspected afterwards.
		SoundPool pool = ReflectionHelpers.getField(rhythm, "sPool");
		controller.stop().destroy();
		assertEquals(0, (int) ReflectionHelpers.getField(pool, "mState"));	// PLAYER_STATE_RELEASED
	}

	@Test
	public void comingBackWithoutSessionReturnsToLoading() throws Exception {
		controller.pause();
		Constants.DIE_CHK = "";
		// Rhythm checks the session on resume. With DIE_CHK cleared it must finish and start
		// Loading.
		controller.resume();
		assertTrue(rhythm.isFinishing());
		assertEquals(Loading.class.getName(), Start.next(rhythm).getComponent().getClassName());
	}

	@Test
	public void adIconTapShowsThenClosesTheWaitingDialog() {
		FrameLayout bar = rhythm.findViewById(R.id.layout_ad);
		// The ad bar's first child must be the DirectTapIcon.
		assertTrue(bar.getChildAt(0) instanceof DirectTapIcon);
		bar.getChildAt(0).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Running the queued main-thread work closes the dialog without any clock time passing.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
	public void layoutScalesTheDesignToTheScreen() {
		rhythm.findViewById(R.id.layout_music).getRootView().measure(0, 0);
		ViewGroup.MarginLayoutParams music = (ViewGroup.MarginLayoutParams) rhythm.findViewById(R.id.layout_music).getLayoutParams();
		assertEquals(1800, music.width);
		assertEquals(450, music.height);
		assertEquals(180, music.topMargin);
	}
}
