/*
 * Checks MusicInfo's song data: song 9 has 42 notes with a known opening and lyrics. An unknown
 * song number gives null notes until a known song has been read. After that it gives the same
 * array as the last song read, with empty lyrics.
 */
package kr.co.velvador.entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MusicInfoTest {

	@Test
	public void songHasItsNotesAndLyrics() {
		MusicInfo info = new MusicInfo();
		int[] notes = info.getMusic(9);
		assertEquals(42, notes.length);
		assertArrayEquals(new int[] { 1, 1, 5, 5, 6, 6, 5 }, java.util.Arrays.copyOf(notes, 7));
		assertTrue(info.getLyrics(9).startsWith("반짝 반짝 작은별"));
	}

	@Test
	public void unknownSongRepeatsThePreviousNotes() {
		MusicInfo info = new MusicInfo();
		// Asked before any known song, the unknown number gives null.
		assertNull(info.getMusic(14));
		int[] notes = info.getMusic(2);
		// assertSame requires the very same array object as song 2's, not an equal copy.
		assertSame(notes, info.getMusic(14));
		assertEquals("", info.getLyrics(14));
	}
}
