/*
 * Runs a rhythm screen where eight xylophone buttons each start one music track and four
 * instrument images each play a short sound, run a frame animation and vibrate the device.
 * onCreate wires every view to the single click listener mClickListener, builds the shared
 * MediaPlayer and SoundPool, and adds a DirectTap icon row to the bottom ad frame. The click
 * listener and the completion listener share selectedMusicRes, which holds the view id of the
 * playing button or 0, and both repaint the buttons through setMusicTitleTxtColor. The activity is
 * also the DirectTap listener: it shows a spinner while the library waits and dismisses it once
 * the library shows or cannot show.
 */
package kr.co.velvador.cocomongengg;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.directtap.DirectTap;
import com.directtap.DirectTapIcon;
import com.directtap.DirectTapListener;

import kr.co.velvador.util.Constants;
import kr.co.velvador.util.Util;
import kr.co.velvador.util.ViewUtil;

public class Rhythm extends Activity implements DirectTapListener {
	// TODO ::: 리소스 관리
	private Context ctx = null;
	/**
	 * Only one player exists at a time: each new track selection releases this one and replaces
	 * it, and onDestroy releases it and sets it to null.
	 */
	private MediaPlayer mp = null;
	private Vibrator vibrator = null;

	// TODO ::: 광고 셋팅
	private FrameLayout adLayout = null;			// 하단 광고창 레이아웃

	// TODO ::: 상단 버튼 셋팅
	private Button xBtn = null;

	// TODO ::: 뮤직 버튼 셋팅
	private Button[] musicBtn = null;			// 음악 버튼(1번~8번)
	/**
	 * Holds the R.id of the music button whose track was last started, or 0 when none is selected;
	 * comparing a click's id with it decides between stopping and starting.
	 */
	private int selectedMusicRes = 0;			// 선택된 뮤직 버튼 리소스
	private ImageView drumImg = null;
	private ImageView celloImg = null;
	private ImageView pianoImg = null;
	private ImageView violinImg = null;
	/**
	 * Frame animations taken from the instrument images' backgrounds in onCreate; each tap on an
	 * image restarts its animation.
	 */
	private AnimationDrawable effectDrumAni= null;
	private AnimationDrawable effectCelloAni= null;
	private AnimationDrawable effectPianoAni= null;
	private AnimationDrawable effectViolinAni= null;

	// TODO ::: 사운드 이펙트
	private SoundPool sPool = null;
	/**
	 * Sound IDs returned by sPool.load in onCreate and passed back to sPool.play on each
	 * instrument tap.
	 */
	private int drumSnd = 0;
	private int celloSnd = 0;
	private int pianoSnd = 0;
	private int violinSnd = 0;

	// TODO ::: Direct Tap 사용
	private ProgressDialog progressDialog = null;

	// TODO ::: 클릭 리스너
	View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// One listener serves the close button, all eight music buttons and all four
			// instrument images; a click from any other view id matches no case and does nothing.
			switch(v.getId()) {
				// 상단버튼
				case R.id.btn_x:
					// Finishing the activity leads to onDestroy, which releases the player and the
					// sound pool.
					finish();
					break;

				// 뮤직버튼
				case R.id.btn_music01:
					// Tapping the highlighted button again deselects it: the highlight is cleared
					// and the track stops, but the player is kept, not released, until the next
					// selection replaces it.
					if(selectedMusicRes == R.id.btn_music01) {	// 선택 해제
						selectedMusicRes = 0;
						setMusicTitleTxtColor(-1);
						if(mp != null && mp.isPlaying()) mp.stop();
					} else {	// 새로 선택
						selectedMusicRes = R.id.btn_music01;
						setMusicTitleTxtColor(0);

						// When mp is null, the selection and highlight still change but no track
						// starts.
						if(null != mp) {
							if(mp.isPlaying()) mp.stop();

							// The old player is released before the new one is created, so its
							// native resources are freed; a new player is needed because create
							// binds it to one raw resource.
							mp.release();
							// Each new selection releases the old player and builds a new one,
							// which is given the same 0.2 volume that onCreate sets on the first.
							mp = MediaPlayer.create(ctx.getApplicationContext(), R.raw.music_05);
							mp.setVolume(0.2f, 0.2f);
							mp.setLooping(false);
							mp.setOnCompletionListener(mediaListener);
							mp.start();
						}
					}
					break;
				// Same toggle as the first button. In order, the buttons play music_05, 06, 07,
				// 08, 09, 11, 12 and 13, and button n passes index n-1 to setMusicTitleTxtColor;
				// for example, this second button passes 1.
				case R.id.btn_music02:
					if(selectedMusicRes == R.id.btn_music02) {
						selectedMusicRes = 0;
						setMusicTitleTxtColor(-1);
						if(mp != null && mp.isPlaying()) mp.stop();
					} else {
						selectedMusicRes = R.id.btn_music02;
						setMusicTitleTxtColor(1);

						if(null != mp) {
							if(mp.isPlaying()) mp.stop();

							mp.release();
							mp = MediaPlayer.create(ctx.getApplicationContext(), R.raw.music_06);
							mp.setVolume(0.2f, 0.2f);
							mp.setLooping(false);
							mp.setOnCompletionListener(mediaListener);
							mp.start();
						}
					}
					break;
				case R.id.btn_music03:
					if(selectedMusicRes == R.id.btn_music03) {
						selectedMusicRes = 0;
						setMusicTitleTxtColor(-1);
						if(mp != null && mp.isPlaying()) mp.stop();
					} else {
						selectedMusicRes = R.id.btn_music03;
						setMusicTitleTxtColor(2);

						if(null != mp) {
							if(mp.isPlaying()) mp.stop();

							mp.release();
							mp = MediaPlayer.create(ctx.getApplicationContext(), R.raw.music_07);
							mp.setVolume(0.2f, 0.2f);
							mp.setLooping(false);
							mp.setOnCompletionListener(mediaListener);
							mp.start();
						}
					}
					break;
				case R.id.btn_music04:
					if(selectedMusicRes == R.id.btn_music04) {
						selectedMusicRes = 0;
						setMusicTitleTxtColor(-1);
						if(mp != null && mp.isPlaying()) mp.stop();
					} else {
						selectedMusicRes = R.id.btn_music04;
						setMusicTitleTxtColor(3);

						if(null != mp) {
							if(mp.isPlaying()) mp.stop();

							mp.release();
							mp = MediaPlayer.create(ctx.getApplicationContext(), R.raw.music_08);
							mp.setVolume(0.2f, 0.2f);
							mp.setLooping(false);
							mp.setOnCompletionListener(mediaListener);
							mp.start();	// 루핑이 아님
						}
					}
					break;
				case R.id.btn_music05:
					if(selectedMusicRes == R.id.btn_music05) {
						selectedMusicRes = 0;
						setMusicTitleTxtColor(-1);
						if(mp != null && mp.isPlaying()) mp.stop();
					} else {
						selectedMusicRes = R.id.btn_music05;
						setMusicTitleTxtColor(4);

						if(null != mp) {
							if(mp.isPlaying()) mp.stop();

							mp.release();
							mp = MediaPlayer.create(ctx.getApplicationContext(), R.raw.music_09);
							mp.setVolume(0.2f, 0.2f);
							mp.setLooping(false);
							mp.setOnCompletionListener(mediaListener);
							mp.start();
						}
					}
					break;
				case R.id.btn_music06:
					if(selectedMusicRes == R.id.btn_music06) {
						selectedMusicRes = 0;
						setMusicTitleTxtColor(-1);
						if(mp != null && mp.isPlaying()) mp.stop();
					} else {
						selectedMusicRes = R.id.btn_music06;
						setMusicTitleTxtColor(5);

						if(null != mp) {
							if(mp.isPlaying()) mp.stop();

							mp.release();
							mp = MediaPlayer.create(ctx.getApplicationContext(), R.raw.music_11);
							mp.setVolume(0.2f, 0.2f);
							mp.setLooping(false);
							mp.setOnCompletionListener(mediaListener);
							mp.start();
						}
					}
					break;
				case R.id.btn_music07:
					if(selectedMusicRes == R.id.btn_music07) {
						selectedMusicRes = 0;
						setMusicTitleTxtColor(-1);
						if(mp != null && mp.isPlaying()) mp.stop();
					} else {
						selectedMusicRes = R.id.btn_music07;
						setMusicTitleTxtColor(6);

						if(null != mp) {
							if(mp.isPlaying()) mp.stop();

							mp.release();
							mp = MediaPlayer.create(ctx.getApplicationContext(), R.raw.music_12);
							mp.setVolume(0.2f, 0.2f);
							mp.setLooping(false);
							mp.setOnCompletionListener(mediaListener);
							mp.start();
						}
					}
					break;
				case R.id.btn_music08:
					if(selectedMusicRes == R.id.btn_music08) {
						selectedMusicRes = 0;
						setMusicTitleTxtColor(-1);
						if(mp != null && mp.isPlaying()) mp.stop();
					} else {
						selectedMusicRes = R.id.btn_music08;
						setMusicTitleTxtColor(7);

						if(null != mp) {
							if(mp.isPlaying()) mp.stop();

							mp.release();
							mp = MediaPlayer.create(ctx.getApplicationContext(), R.raw.music_13);
							mp.setVolume(0.2f, 0.2f);
							mp.setLooping(false);
							mp.setOnCompletionListener(mediaListener);
							mp.start();
						}
					}
					break;

				// Stopping a running animation before start makes a repeat tap replay it from the
				// first frame, because start on an AnimationDrawable that is already running has
				// no effect.
				case R.id.img_drum:
					if(effectDrumAni.isRunning())	effectDrumAni.stop();
					effectDrumAni.start();
					// Plays the preloaded sample at full left and right volume, with priority 0,
					// no loop and normal rate; the pool plays at most 4 streams at once, as set in
					// onCreate.
					sPool.play(drumSnd, 1, 1, 0, 0, 1);		// 소리플레이
					// Every instrument tap also vibrates the device for 200 ms.
					vibrator.vibrate(200);
					break;
				case R.id.img_piano:
					if(effectPianoAni.isRunning())	effectPianoAni.stop();
					effectPianoAni.start();

					sPool.play(pianoSnd, 1, 1, 0, 0, 1);	// 소리플레이
					vibrator.vibrate(200);
					break;
				case R.id.img_cello:
					if(effectCelloAni.isRunning())	effectCelloAni.stop();
					effectCelloAni.start();

					sPool.play(celloSnd, 1, 1, 0, 0, 1);	// 소리플레이
					vibrator.vibrate(200);
					break;
				case R.id.img_violin:
					if(effectViolinAni.isRunning())	effectViolinAni.stop();
					effectViolinAni.start();

					sPool.play(violinSnd, 1, 1, 0, 0, 1);	// 소리플레이
					vibrator.vibrate(200);
					break;
			}
		}
	};
	// TODO ::: 사운드 리스너
	MediaPlayer.OnCompletionListener mediaListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			// Clearing the selection when a track ends means the next tap on the same button
			// starts the track again instead of taking the deselect branch.
			selectedMusicRes = 0;
			setMusicTitleTxtColor(-1);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rhythm);
		
		// 스크린 끄지 않도록 설정
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// TODO ::: ViewUtil 초기화
		new ViewUtil(this);

		// TODO ::: 리소스 관리
		ctx = this;
		// Starts as an empty player with no data source; it exists so the null checks in the music
		// branches pass, and the first music tap releases it and creates a playing one.
		mp = new MediaPlayer();
		mp.setVolume(0.2f, 0.2f);	// 볼륨 0.2로 줄임
		// The vibrator service used by the four instrument cases in the click listener.
		vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

		// TODO ::: 상단 버튼 셋팅(위치, 크기, 클릭 적용에 대해서 같이 등록)
		ViewUtil.resizeView(this, R.id.layout_music);
		(xBtn = (Button)ViewUtil.resizeView(this, R.id.btn_x)).setOnClickListener(mClickListener);

		// TODO ::: 뮤직 버튼 셋팅
		musicBtn = new Button[8];
		(musicBtn[0] = (Button)ViewUtil.resizeView(this, R.id.btn_music01)).setOnClickListener(mClickListener);
		(musicBtn[1] = (Button)ViewUtil.resizeView(this, R.id.btn_music02)).setOnClickListener(mClickListener);
		(musicBtn[2] = (Button)ViewUtil.resizeView(this, R.id.btn_music03)).setOnClickListener(mClickListener);
		(musicBtn[3] = (Button)ViewUtil.resizeView(this, R.id.btn_music04)).setOnClickListener(mClickListener);
		(musicBtn[4] = (Button)ViewUtil.resizeView(this, R.id.btn_music05)).setOnClickListener(mClickListener);
		(musicBtn[5] = (Button)ViewUtil.resizeView(this, R.id.btn_music06)).setOnClickListener(mClickListener);
		(musicBtn[6] = (Button)ViewUtil.resizeView(this, R.id.btn_music07)).setOnClickListener(mClickListener);
		(musicBtn[7] = (Button)ViewUtil.resizeView(this, R.id.btn_music08)).setOnClickListener(mClickListener);

		// TODO ::: 악기 버튼 셋팅
		(drumImg = (ImageView)ViewUtil.resizeView(this, R.id.img_drum)).setOnClickListener(mClickListener);
		(celloImg = (ImageView)ViewUtil.resizeView(this, R.id.img_cello)).setOnClickListener(mClickListener);
		(pianoImg = (ImageView)ViewUtil.resizeView(this, R.id.img_piano)).setOnClickListener(mClickListener);
		(violinImg = (ImageView)ViewUtil.resizeView(this, R.id.img_violin)).setOnClickListener(mClickListener);

		// TODO ::: 악기 애니메이션 셋팅
		effectDrumAni = (AnimationDrawable)drumImg.getBackground();
		// Each instrument image's background must be an AnimationDrawable, or these casts throw
		// ClassCastException.
		effectCelloAni = (AnimationDrawable)celloImg.getBackground();
		effectPianoAni = (AnimationDrawable)pianoImg.getBackground();
		effectViolinAni = (AnimationDrawable)violinImg.getBackground();

		// TODO ::: 사운드 셋팅
		sPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		// load returns an ID right away and decodes the sample in the background; these IDs are
		// what the click listener later passes to play.
		drumSnd = sPool.load(getApplicationContext(), R.raw.drum, 1);
		celloSnd = sPool.load(getApplicationContext(), R.raw.cello, 1);
		violinSnd = sPool.load(getApplicationContext(), R.raw.violin, 1);
		pianoSnd = sPool.load(getApplicationContext(), R.raw.piano, 1);

		// TODO ::: 하단 광고 셋팅
		adLayout = (FrameLayout)ViewUtil.resizeView(this, R.id.layout_ad);
        
     // initial Direct Tap
        DirectTap.Starter directTapStarter = new DirectTap.Starter(this, "YOUR_DIRECTTAP_APP_ID");
        // Starts the DirectTap library with the app ID before the icon view below is built.
        directTapStarter.start();
        
     // create Direct Tap icons
        DirectTapIcon directTapIcon = new DirectTap.Icon(this)
            .setIconSize(50)
            .setIconNumber(7)
            .setIconOrientation(0)
            .build();
        
        // The icon view goes into the ad frame that ViewUtil resized above.
        adLayout.addView(directTapIcon);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// DIE_CHK 값이 없으면 로딩 화면부터 다시 시작
		if(Util.isNull(Constants.DIE_CHK)) {
			// When Util.isNull reports Constants.DIE_CHK empty, this screen closes and the Loading
			// activity starts in its place; the check runs on every resume, including the first
			// one after onCreate.
			finish();
			startActivity(new Intent(ctx, Loading.class));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Pausing keeps the player and its position, while selectedMusicRes and the button
		// highlight stay as they are.
		if(null != mp) {
			if(mp.isPlaying()) mp.pause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Stops and releases the player, then sets it to null so the null checks in the click
		// branches skip it.
		if (null != mp) {
			if(mp.isPlaying()) {
				mp.stop();
			}
			mp.release();
			mp = null;
		}
		// sPool is built in onCreate, so it is non-null here and is released together with the
		// activity.
		sPool.release();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	// TODO ::: 클릭한 음악에 따라서 클릭한 버튼만 칼라 변경(idx가 0~7이 아니면 모두 기본 칼라)
	private void setMusicTitleTxtColor(int idx) {
		// An index from 0 to 7 gives that button its plain drawable and every other button its _2
		// drawable; any other index, such as the -1 passed on deselect or track end, gives all
		// eight buttons the _2 drawable. Example: idx 2 sets musicBtn[2] to xylophone_3 and the
		// other seven to their _2 forms.
		if(0 == idx) {
			musicBtn[0].setBackgroundResource(R.drawable.xylophone_1);
			musicBtn[1].setBackgroundResource(R.drawable.xylophone_2_2);
			musicBtn[2].setBackgroundResource(R.drawable.xylophone_3_2);
			musicBtn[3].setBackgroundResource(R.drawable.xylophone_4_2);
			musicBtn[4].setBackgroundResource(R.drawable.xylophone_5_2);
			musicBtn[5].setBackgroundResource(R.drawable.xylophone_6_2);
			musicBtn[6].setBackgroundResource(R.drawable.xylophone_7_2);
			musicBtn[7].setBackgroundResource(R.drawable.xylophone_8_2);
		} else if(1 == idx) {
			musicBtn[0].setBackgroundResource(R.drawable.xylophone_1_2);
			musicBtn[1].setBackgroundResource(R.drawable.xylophone_2);
			musicBtn[2].setBackgroundResource(R.drawable.xylophone_3_2);
			musicBtn[3].setBackgroundResource(R.drawable.xylophone_4_2);
			musicBtn[4].setBackgroundResource(R.drawable.xylophone_5_2);
			musicBtn[5].setBackgroundResource(R.drawable.xylophone_6_2);
			musicBtn[6].setBackgroundResource(R.drawable.xylophone_7_2);
			musicBtn[7].setBackgroundResource(R.drawable.xylophone_8_2);
		} else if(2 == idx) {
			musicBtn[0].setBackgroundResource(R.drawable.xylophone_1_2);
			musicBtn[1].setBackgroundResource(R.drawable.xylophone_2_2);
			musicBtn[2].setBackgroundResource(R.drawable.xylophone_3);
			musicBtn[3].setBackgroundResource(R.drawable.xylophone_4_2);
			musicBtn[4].setBackgroundResource(R.drawable.xylophone_5_2);
			musicBtn[5].setBackgroundResource(R.drawable.xylophone_6_2);
			musicBtn[6].setBackgroundResource(R.drawable.xylophone_7_2);
			musicBtn[7].setBackgroundResource(R.drawable.xylophone_8_2);
		} else if(3 == idx) {
			musicBtn[0].setBackgroundResource(R.drawable.xylophone_1_2);
			musicBtn[1].setBackgroundResource(R.drawable.xylophone_2_2);
			musicBtn[2].setBackgroundResource(R.drawable.xylophone_3_2);
			musicBtn[3].setBackgroundResource(R.drawable.xylophone_4);
			musicBtn[4].setBackgroundResource(R.drawable.xylophone_5_2);
			musicBtn[5].setBackgroundResource(R.drawable.xylophone_6_2);
			musicBtn[6].setBackgroundResource(R.drawable.xylophone_7_2);
			musicBtn[7].setBackgroundResource(R.drawable.xylophone_8_2);
		} else if(4 == idx) {
			musicBtn[0].setBackgroundResource(R.drawable.xylophone_1_2);
			musicBtn[1].setBackgroundResource(R.drawable.xylophone_2_2);
			musicBtn[2].setBackgroundResource(R.drawable.xylophone_3_2);
			musicBtn[3].setBackgroundResource(R.drawable.xylophone_4_2);
			musicBtn[4].setBackgroundResource(R.drawable.xylophone_5);
			musicBtn[5].setBackgroundResource(R.drawable.xylophone_6_2);
			musicBtn[6].setBackgroundResource(R.drawable.xylophone_7_2);
			musicBtn[7].setBackgroundResource(R.drawable.xylophone_8_2);
		} else if(5 == idx) {
			musicBtn[0].setBackgroundResource(R.drawable.xylophone_1_2);
			musicBtn[1].setBackgroundResource(R.drawable.xylophone_2_2);
			musicBtn[2].setBackgroundResource(R.drawable.xylophone_3_2);
			musicBtn[3].setBackgroundResource(R.drawable.xylophone_4_2);
			musicBtn[4].setBackgroundResource(R.drawable.xylophone_5_2);
			musicBtn[5].setBackgroundResource(R.drawable.xylophone_6);
			musicBtn[6].setBackgroundResource(R.drawable.xylophone_7_2);
			musicBtn[7].setBackgroundResource(R.drawable.xylophone_8_2);
		} else if(6 == idx) {
			musicBtn[0].setBackgroundResource(R.drawable.xylophone_1_2);
			musicBtn[1].setBackgroundResource(R.drawable.xylophone_2_2);
			musicBtn[2].setBackgroundResource(R.drawable.xylophone_3_2);
			musicBtn[3].setBackgroundResource(R.drawable.xylophone_4_2);
			musicBtn[4].setBackgroundResource(R.drawable.xylophone_5_2);
			musicBtn[5].setBackgroundResource(R.drawable.xylophone_6_2);
			musicBtn[6].setBackgroundResource(R.drawable.xylophone_7);
			musicBtn[7].setBackgroundResource(R.drawable.xylophone_8_2);
		} else if(7 == idx) {
			musicBtn[0].setBackgroundResource(R.drawable.xylophone_1_2);
			musicBtn[1].setBackgroundResource(R.drawable.xylophone_2_2);
			musicBtn[2].setBackgroundResource(R.drawable.xylophone_3_2);
			musicBtn[3].setBackgroundResource(R.drawable.xylophone_4_2);
			musicBtn[4].setBackgroundResource(R.drawable.xylophone_5_2);
			musicBtn[5].setBackgroundResource(R.drawable.xylophone_6_2);
			musicBtn[6].setBackgroundResource(R.drawable.xylophone_7_2);
			musicBtn[7].setBackgroundResource(R.drawable.xylophone_8);
		} else {
			musicBtn[0].setBackgroundResource(R.drawable.xylophone_1_2);
			musicBtn[1].setBackgroundResource(R.drawable.xylophone_2_2);
			musicBtn[2].setBackgroundResource(R.drawable.xylophone_3_2);
			musicBtn[3].setBackgroundResource(R.drawable.xylophone_4_2);
			musicBtn[4].setBackgroundResource(R.drawable.xylophone_5_2);
			musicBtn[5].setBackgroundResource(R.drawable.xylophone_6_2);
			musicBtn[6].setBackgroundResource(R.drawable.xylophone_7_2);
			musicBtn[7].setBackgroundResource(R.drawable.xylophone_8_2);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A dismissal reported by DirectTap triggers no action here.
	 */
	@Override
	public void onDismiss(Activity activity, int cause) {
	}

	@Override
	public void onShow(Activity activity) {
		// Check if the WaitingProgressDialog is shown, then dismiss it
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}

	@Override
	public boolean onShowNotPossible(Activity activity, int cause) {
		// Check if the WaitingProgressDialog is shown, then dismiss it
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}

		// Check the cause of the failed show.
		if(cause != 1 && cause != 0 && cause != 2 && cause != 3) {
			String causeString = "Cause unknown (" + cause + ")";
		}

		// Returns false to DirectTap whatever the cause.
		return false;
	}

	@Override
	public void onStartWaiting(Activity activity) {
		// Show the waiting dialog unless it is already shown
		if(progressDialog == null || !progressDialog.isShowing()) {
			// The dialog is built on the activity DirectTap passes in and cannot be cancelled, so
			// it stays up until onShow or onShowNotPossible dismisses it.
			progressDialog = new ProgressDialog(activity);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("Loading...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}
}
