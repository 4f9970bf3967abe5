/*
 * Drives Menu's two buttons on a Menu opened through Loading. Rhythm must start from one button.
 * The other must pass the video folder's names, sorted and joined by ';', to VodPlay with
 * play_type 0. With an empty folder it must only show the toast.
 */
package kr.co.velvador.cocomongengg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;

import kr.co.velvador.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void rhythmButtonOpensRhythm() throws Exception {
		Menu menu = Start.menu();
		menu.findViewById(R.id.btn_rhythm).performClick();
		assertEquals(Rhythm.class.getName(), Start.next(menu).getComponent().getClassName());
	}

	@Test
	public void videoButtonOpensVodPlayWithTheFolderFilesInNameOrder() throws Exception {
		Menu menu = Start.menu();
		// This is the folder that Loading created, the same path Menu lists.
		File files = new File(Constants.SDCARD_PATH + Constants.FILE_PATH);
		// The files are created in reverse name order, so the expected "a.mp4;b.mp4" shows that
		// Menu sorts them.
		new File(files, "b.mp4").createNewFile();
		new File(files, "a.mp4").createNewFile();

		menu.findViewById(R.id.btn_vod).performClick();
		Intent intent = Start.next(menu);
		assertEquals(VodPlay.class.getName(), intent.getComponent().getClassName());
		assertEquals("a.mp4;b.mp4", intent.getStringExtra("file_name"));
		assertEquals(0, intent.getIntExtra("play_type", -1));
	}

	@Test
	public void videoButtonWithAnEmptyFolderOpensNothing() throws Exception {
		Menu menu = Start.menu();
		// Nothing is put in the folder, so Menu finds no names. This relies on no files being left
		// from other tests.
		menu.findViewById(R.id.btn_vod).performClick();
		// Null means no activity was started at all.
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertEquals(menu.getString(R.string.str_3003), ShadowToast.getTextOfLatestToast());
	}
}
