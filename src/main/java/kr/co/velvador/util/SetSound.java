/*
 * Loads eight note samples for one of six instrument sets into an Android SoundPool and keeps that
 * pool with a map from note key to the sound ID that SoundPool.load returned. The constructor only
 * stores the Context. loadSoundPool must run before either getter, since both fields start as
 * null. Callers look up a key in getsMap and pass the ID to the pool from getsPool to play it.
 * Each load call builds a fresh pool and map and replaces the previous pair.
 */
package kr.co.velvador.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

import kr.co.velvador.cocomongengg.R;

public class SetSound {
	/**
	 * Keys are the eight strings from "do" to "do_h". Values are sound IDs that only mean
	 * something to the pool created by the same load call.
	 */
	private Map<String, Integer> sMap = null;
	private SoundPool sPool = null;
	private Context mCtx = null;

	public SetSound(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * idx picks the instrument set from 1 to 6. Any other value still installs a new pool but
	 * leaves the map empty, so later lookups return null.
	 */
	public void loadSoundPool(int idx) {
		Map<String, Integer> tmpMap = new HashMap<String, Integer>();
		// At most three of these sounds can play at once, on the music stream. Quality argument 0
		// is the default.
		SoundPool tmpPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		if (idx == 1) {
			// load returns the ID at once but decodes the sample in the background, so playing
			// right after this call may find the sample not yet ready. Every sample gets priority
			// 1.
			tmpMap.put("do", tmpPool.load(mCtx, R.raw.xy_basic_c5, 1));
			tmpMap.put("re", tmpPool.load(mCtx, R.raw.xy_basic_d5, 1));
			tmpMap.put("mi", tmpPool.load(mCtx, R.raw.xy_basic_e5, 1));
			tmpMap.put("pa", tmpPool.load(mCtx, R.raw.xy_basic_f5, 1));
			tmpMap.put("sol", tmpPool.load(mCtx, R.raw.xy_basic_g5, 1));
			tmpMap.put("ra", tmpPool.load(mCtx, R.raw.xy_basic_a5, 1));
			tmpMap.put("si", tmpPool.load(mCtx, R.raw.xy_basic_b5, 1));
			tmpMap.put("do_h", tmpPool.load(mCtx, R.raw.xy_basic_c6, 1));
		} else if (idx == 2) {
			tmpMap.put("do", tmpPool.load(mCtx, R.raw.violin_c4, 1));
			tmpMap.put("re", tmpPool.load(mCtx, R.raw.violin_d4, 1));
			tmpMap.put("mi", tmpPool.load(mCtx, R.raw.violin_e4, 1));
			tmpMap.put("pa", tmpPool.load(mCtx, R.raw.violin_f4, 1));
			tmpMap.put("sol", tmpPool.load(mCtx, R.raw.violin_g4, 1));
			tmpMap.put("ra", tmpPool.load(mCtx, R.raw.violin_a4, 1));
			tmpMap.put("si", tmpPool.load(mCtx, R.raw.violin_b4, 1));
			tmpMap.put("do_h", tmpPool.load(mCtx, R.raw.violin_c5, 1));
		} else if (idx == 3) {
			tmpMap.put("do", tmpPool.load(mCtx, R.raw.trombone_c4, 1));
			tmpMap.put("re", tmpPool.load(mCtx, R.raw.trombone_d4, 1));
			tmpMap.put("mi", tmpPool.load(mCtx, R.raw.trombone_e4, 1));
			tmpMap.put("pa", tmpPool.load(mCtx, R.raw.trombone_f4, 1));
			tmpMap.put("sol", tmpPool.load(mCtx, R.raw.trombone_g4, 1));
			tmpMap.put("ra", tmpPool.load(mCtx, R.raw.trombone_a4, 1));
			tmpMap.put("si", tmpPool.load(mCtx, R.raw.trombone_b4, 1));
			tmpMap.put("do_h", tmpPool.load(mCtx, R.raw.trombone_c5, 1));
		} else if (idx == 4) {
			tmpMap.put("do", tmpPool.load(mCtx, R.raw.flute_c5, 1));
			tmpMap.put("re", tmpPool.load(mCtx, R.raw.flute_d5, 1));
			tmpMap.put("mi", tmpPool.load(mCtx, R.raw.flute_e5, 1));
			tmpMap.put("pa", tmpPool.load(mCtx, R.raw.flute_f5, 1));
			tmpMap.put("sol", tmpPool.load(mCtx, R.raw.flute_g5, 1));
			tmpMap.put("ra", tmpPool.load(mCtx, R.raw.flute_a5, 1));
			tmpMap.put("si", tmpPool.load(mCtx, R.raw.flute_b5, 1));
			tmpMap.put("do_h", tmpPool.load(mCtx, R.raw.flute_c6, 1));
		} else if (idx == 5) {
			tmpMap.put("do", tmpPool.load(mCtx, R.raw.ocarina_c5, 1));
			tmpMap.put("re", tmpPool.load(mCtx, R.raw.ocarina_d5, 1));
			tmpMap.put("mi", tmpPool.load(mCtx, R.raw.ocarina_e5, 1));
			tmpMap.put("pa", tmpPool.load(mCtx, R.raw.ocarina_f5, 1));
			tmpMap.put("sol", tmpPool.load(mCtx, R.raw.ocarina_g5, 1));
			tmpMap.put("ra", tmpPool.load(mCtx, R.raw.ocarina_a5, 1));
			tmpMap.put("si", tmpPool.load(mCtx, R.raw.ocarina_b5, 1));
			tmpMap.put("do_h", tmpPool.load(mCtx, R.raw.ocarina_c6, 1));
		} else if (idx == 6) {
			tmpMap.put("do", tmpPool.load(mCtx, R.raw.bird_c3, 1));
			tmpMap.put("re", tmpPool.load(mCtx, R.raw.bird_d3, 1));
			tmpMap.put("mi", tmpPool.load(mCtx, R.raw.bird_e3, 1));
			tmpMap.put("pa", tmpPool.load(mCtx, R.raw.bird_f3, 1));
			tmpMap.put("sol", tmpPool.load(mCtx, R.raw.bird_g3, 1));
			tmpMap.put("ra", tmpPool.load(mCtx, R.raw.bird_a3, 1));
			tmpMap.put("si", tmpPool.load(mCtx, R.raw.bird_b3, 1));
			tmpMap.put("do_h", tmpPool.load(mCtx, R.raw.bird_c4, 1));
		}

		// Both fields are assigned only after the map is filled, so sMap and sPool are always
		// replaced together by the same call.
		this.sMap = tmpMap;
		this.sPool = tmpPool;
	}

	public Map<String, Integer> getsMap() {
		return this.sMap;
	}

	public SoundPool getsPool() {
		return this.sPool;
	}
}
