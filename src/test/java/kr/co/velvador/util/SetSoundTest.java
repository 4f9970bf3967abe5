/*
 * Checks SetSound: each loadSoundPool call builds a new SoundPool and refills the key map. For
 * instrument 2, the eight keys each play their matching raw violin note. An instrument number of 7
 * leaves the map empty.
 */
package kr.co.velvador.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;

import java.util.Map;

import kr.co.velvador.cocomongengg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetSoundTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void eachKeyPlaysItsNoteFromAFreshPool() {
		SetSound sound = new SetSound(ctx);
		sound.loadSoundPool(1);
		SoundPool first = sound.getsPool();
		sound.loadSoundPool(2);
		SoundPool pool = sound.getsPool();
		// Each load must create a new pool rather than reuse the old one.
		assertNotSame(first, pool);

		// The keys and note suffixes pair by index, so "pa" must play raw "violin_f4".
		String[] keys = { "do", "re", "mi", "pa", "sol", "ra", "si", "do_h" };
		String[] notes = { "c4", "d4", "e4", "f4", "g4", "a4", "b4", "c5" };
		Map<String, Integer> map = sound.getsMap();
		assertEquals(8, map.size());
		for (int i = 0; i < keys.length; i++) {
			// SoundPool.play takes the sound id, left and right volume, priority, loop count and
			// rate.
			pool.play(map.get(keys[i]), 1, 1, 0, 0, 1);
			assertTrue(keys[i], shadowOf(pool).wasResourcePlayed(ctx.getResources().getIdentifier("violin_" + notes[i], "raw", ctx.getPackageName())));
			// Cleared so that each key's check sees only its own playback.
			shadowOf(pool).clearPlayed();
		}
	}

	@Test
	public void instrumentOutsideOneToSixGivesAnEmptyMap() {
		SetSound sound = new SetSound(ctx);
		// 7 loads no sounds, so the map must be empty.
		sound.loadSoundPool(7);
		assertTrue(sound.getsMap().isEmpty());
	}
}
