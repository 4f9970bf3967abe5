/*
 * Starts the app's launcher activity, Loading, through Start and checks what it leaves behind
 * before it moves on to Menu. With storage mounted, it checks that the back key is swallowed while
 * loading. It also checks that the app folder and its .nomedia file are created, that saved
 * preferences land in the static Constants, and that the scale rates match the 1280x720 design
 * size. With storage removed, Loading first shows a dialog, and its positive button still leads to
 * Menu.
 */
package kr.co.velvador.cocomongengg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import java.io.File;

import kr.co.velvador.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

	@Test
	public void startWithStorageKeepsSettingsAndOpensMenu() throws Exception {
		// The preferences are seeded before Loading starts so that it has values to read.
		// PREF_ITEM_PAY_YN_3 is the key at index 3 of Constants.PREF_ITEM_PAY_YN.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("PREF_USER_NO", "42").putString("PREF_EMAIL", "a@b.kr").putBoolean("PREF_ITEM_PAY_YN_3", true).commit();
		// Cleared so that the later "live" check proves Loading set it during this start.
		Constants.DIE_CHK = "";
		Loading loading = Start.loading(true).get();

		// Back returns true but the activity keeps running, so Loading consumes the key instead of
		// closing.
		assertTrue(loading.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(loading.isFinishing());
		// Start.next idles the main looper up to 100 times, 50 ms apart, until Loading starts
		// another activity.
		Intent next = Start.next(loading);

		assertEquals(Menu.class.getName(), next.getComponent().getClassName());
		assertTrue(loading.isFinishing());
		File app = new File(Environment.getExternalStorageDirectory(), "Android/data/kr.co.velvador.cocomongengg");
		assertTrue(new File(app, ".nomedia").exists());
		assertTrue(new File(app, "files").isDirectory());
		assertEquals("live", Constants.DIE_CHK);
		assertEquals("42", Constants.USER_NO);
		assertEquals("a@b.kr", Constants.EMAIL);
		// No sex preference was stored, so "2" is what Loading is expected to set without one.
		assertEquals("2", Constants.SEX);
		assertTrue(Constants.ITEM_PAY_YN[3]);
		// Item 4 was never stored, so its flag must stay false.
		assertFalse(Constants.ITEM_PAY_YN[4]);
		// The rate times the screen size must give the design size, so WIDTH_RATE is 1280 /
		// PHONE_WIDTH. The 0.01 tolerance absorbs float rounding.
		assertEquals(1280f, Constants.WIDTH_RATE * Constants.PHONE_WIDTH, 0.01f);
		assertEquals(720f, Constants.HEIGHT_RATE * Constants.PHONE_HEIGHT, 0.01f);
	}

	@Test
	public void startWithoutStorageAsksThenOpensMenu() throws Exception {
		Loading loading = Start.loading(false).get();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();

		assertEquals(loading.getString(R.string.str_2003), shadowOf(dialog).getMessage().toString());
		// Accepting the dialog lets loading continue to Menu.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(Menu.class.getName(), Start.next(loading).getComponent().getClassName());
	}
}
