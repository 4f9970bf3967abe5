package kr.co.velvador.cocomongengg;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.MediaController;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

import kr.co.velvador.util.Constants;
import kr.co.velvador.util.MyVideoView;
import kr.co.velvador.util.Util;

/**
 * 해당 Class name : VodPlay
 * 파일 설명 : VOD Play와 관련된 Activity
 *
 */
public class VodPlay extends Activity {

	/**
	 * MyVideoView Video : 동영상 재생을 위한 View
	 */
	private MyVideoView video = null;

	/**
	 * MediaController mc : 동영상 재생 View에 컨트롤을 추가하기 위한 View 
	 * 정지, 재생, 이전, 다음, 볼륨 등의 컨트롤 View
	 */
	private MediaController mc = null;

	/**
	 * String fileName : 동영상 파일명 ( 2개 이상일 경우 ';' 구분자로 구분 )
	 */
	private String fileName = "";

	/**
	 * String[] arrFileName : ';' 구분자에 의해 분해된 문자열 동영상 명 배열
	 */
	private String [] arrFileName = null;

	/**
	 * int playType : 재생 Type ( 0 : 1회 재생 , 그 외 : 무한 반복 재생 )
	 */
	private int playType = 0;

	/**
	 * int vodIdx : 동영상 재생 인덱스 ( 현재 재생되고 있는 동영상 인덱스 )
	 */
	private int vodIdx = 0;

	/**
	 * finishYn : 2번 눌러서 종료 하기 위한 flag Y/N  
	 */
	private boolean finishYn = false;

	/**
	 * Toast toast : 종료 전 안내 Toast 메세지
	 */
	private Toast toast = null;

	/**
	 * Timer timer : MyTask를 실행시키기 위한 타이머 스레드
	 */
	private Timer timer = null;

	/**
	 * MyTask myTask : 타이머가 돌면서 일정시간동안만 finishYn을 체크하기 위한 스레드  
	 */
	private MyTask myTask = null;

	/**
	 * Handler mHandler : MyTask의 타이머에서 일정시간동안만 finishYn을 체크할 때 
	 * 작업을 메인 스레드로 옮기기 위한 handler
	 */
	private Handler mHandler = null;


	/**
	 * int playTime : MyTask가 작동하는 동안 finishYn이 작동되는 시간 설정 
	 */
	private int playTime = 0;

	/**
	 * int cPos : 화면이 일시 정지될 때의 재생 위치를 저장해 주기 위한 변수
	 */
	private int cPos = 0;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_view);

		Bundle bundle = getIntent().getExtras();
		fileName = bundle.getString("file_name");
		playType = bundle.getInt("play_type");
		arrFileName = fileName.split(";");
		video = (MyVideoView)findViewById(R.id.video);
		//MyVideoView에 MediaController를 추가 해주기 위한 mc생성 
		mc = new MediaController(this);
		//BackButton을 눌렀을때 출력할 종료 안내 메세지
		toast = Toast.makeText(this, R.string.str_2005, Toast.LENGTH_SHORT);

		startVideo(arrFileName[vodIdx]);

		//비디오 재생이 완료 되었을때 리스너
		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				//1회 재생시
				if(playType == 0){
					//동영상 재생 인덱스 + 1
					vodIdx++;

					//동영상의 갯수보다 비디오 재생 인덱스가 작을때 
					//다음 재생 할 동영상 재생 함수 호출({1회 재생} )
					if ( vodIdx < arrFileName.length ) {
						startVideo(arrFileName[vodIdx]);
					//그렇지 않으면, 즉, 동영상 재생을 완료 시키고 액티비티를 종료한다.
					} else {
						finish();
					}
				//무한 루프 재생시
				}else{

					//동영상 재생 인덱스 + 1
					vodIdx++;

					//동영상의 갯수보다 비디오 재생 인덱스가 작을때 
					//다음 재생 할 동영상 재생 함수 호출({무한 루프 재생} )
					if ( vodIdx < arrFileName.length ) {
						startVideo(arrFileName[vodIdx]);
					}else{
						//동영상 재생 인덱스 0으로 초기화 시키고, 
						//동영상 재생 인덱스 동영상 재생 함수 호출( 첫번째 동영상{무한 루프 재생} )
						vodIdx = 0;
						startVideo(arrFileName[vodIdx]);
					}
				}
			}
		});
		mHandler = new Handler();
	}



	/**
	 * void startVideo(String vodFileName )
	 * 동영상 재생 함수 
	 * 입력 : String vodFileName 동영상 명
	 * 출력 : 없음
	 * 
	 * @param vodFileName
	 */
	protected void startVideo(String vodFileName ){
		//SD카드에 저장된 동영상 파일의 재생 경로
		Uri uri = Uri.parse(Constants.SDCARD_PATH+Constants.FILE_PATH+vodFileName);

		//비디오에 맨 하단 메뉴 부분이 담당하는 MediaController를 설정 해주는 부분
		video.setMediaController(mc);

		//비디오 재생 경로 설정
		video.setVideoURI(uri);

		//비디오 재생을 시작한다.
		video.start();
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

		//종료 체크 flag가 없으면 액티비티를 종료하고, 
		//그렇지 않으면 저장된 위치부터 재생을 이어간다.
		if(Util.isNull(Constants.DIE_CHK)){
			finish();
		}else{
			if(video != null && !video.isPlaying() ){
				video.seekTo(cPos);
				video.start();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if(video != null){
			cPos = video.getCurrentPosition();
			video.pause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  //뒤로 가기키
		boolean returnValues = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			if(finishYn){
				finish();
				toast.cancel();
			}else{
				finishYn = true;
				toast.show();
				playTime = 2000;
				timer = new Timer();
				myTask = new MyTask();
				timer.schedule(myTask, 0, 100);
			}
			break;
		default:
			returnValues = super.onKeyDown(keyCode, event);
			break;
		}
		return returnValues;
	}
	
	/**
	 * Class name : MyTask extends TimerTask
	 * 파일 설명 : TimerTask 구현해서 뒤로 가기키 2회연속 클릭에 대한 timing 카운팅
	 *
	 */
	class MyTask extends TimerTask {
		public MyTask(){
		}
		public void run() {          
			mHandler.post(new Runnable() {
				public void run() {	

					//확인 창 대기시간 차감
					playTime -=100;

					if(playTime <=0){
						finishYn =false;

						if(timer != null){
							timer.cancel();
						}
						MyTask.this.cancel();
					}

				}
			});
		}
	}
}
