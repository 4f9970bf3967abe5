/*
 * Shows the loading screen, fills app-wide values in Constants, then moves to the Menu screen.
 * onCreate registers with GCM when no registration id is stored, records the display size and
 * checks whether external storage is mounted. If it is not mounted, a dialog that cannot be
 * cancelled must be confirmed before appInit runs. appInit works on a background thread: after a
 * one-second pause it works out scale rates against a 1280x720 layout, creates the storage
 * folders, and copies purchase flags and user fields from default shared preferences into
 * Constants. When that thread ends, whether it succeeded or not, it messages the handler, which
 * starts Menu and finishes this activity.
 */
package kr.co.velvador.cocomongengg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.google.android.gcm.GCMRegistrar;

import java.io.File;

import kr.co.velvador.util.Constants;
import kr.co.velvador.util.Util;

/**
 * 초기 접속시(Loading)
 * 폴더 생성 및 저장된 설정값을 불러온 뒤 메뉴 화면으로 이동
 *
 */
public class Loading extends Activity {
	
	private Context		ctx					= null;
	private SharedPreferences               prefs = null;
	/**
	 * Folder path under the external storage root; it is set only when storage is mounted, so in
	 * the no-card path it stays empty.
	 */
	private String							packageFilePath		= "";

	// 초기화가 끝나면 메뉴 화면으로 이동
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			startActivity(new Intent(ctx, Menu.class));
			finish();
		}
	};

	/**
	 * 액티비티가 처음 시작될때
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );
		setContentView(R.layout.loading);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Variable Create
		ctx = this;
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		// GCM Init
		gcmInit();
		
		// get device's size(width, height)
		Constants.PHONE_WIDTH  = super.getWindowManager().getDefaultDisplay().getWidth();
		// appInit reads these in the scale-rate division, so they must be set before appInit is
		// called.
		Constants.PHONE_HEIGHT = super.getWindowManager().getDefaultDisplay().getHeight();
		
		// permission check sdcard
		boolean isSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if ( false == isSDCard ) {	// no sdcard
			AlertDialog.Builder alt_bld = new AlertDialog.Builder(ctx);
			alt_bld.setTitle(R.string.str_2001)
			.setIcon(R.drawable.ic_launcher)
			.setMessage( R.string.str_2003 )
			.setCancelable(false)
			.setPositiveButton(R.string.str_1003, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					appInit();
				}
			})
			.show();
		}
		else {	// okay
			
			// Constants.FILE_PATH depends on this value, so it must be assigned first.
			packageFilePath = "/Android/data/kr.co.velvador.cocomongengg/";
			Constants.FILE_PATH = packageFilePath+"files/";
			
			appInit();
		}
	}

	private void gcmInit(){
		
		// GCM
		GCMRegistrar.checkDevice(this);
		GCMRegistrar.checkManifest(this);
		
		// GCM Reg Id check
		Constants.GCM_REG_ID = GCMRegistrar.getRegistrationId(this);
		if (Util.isNull(Constants.GCM_REG_ID)) {
			GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
		}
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
	}

	@Override
	protected void onPause() {
		super.onPause();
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
	
	public void appInit() {
		
		Thread thread = new Thread(new Runnable() {
			
			public void run(){
				try{
					// Keeps the loading screen visible for at least about one second before Menu
					// opens.
					Thread.sleep(1000);
					
					Constants.DIE_CHK		= "live";
					Constants.SDCARD_PATH	= Environment.getExternalStorageDirectory().getAbsolutePath();
					// Maps device pixels to a 1280x720 layout; for a 640x360 screen both rates are
					// 2.0. A zero size gives float Infinity, not an exception.
					Constants.WIDTH_RATE	= ((float)1280/(float)Constants.PHONE_WIDTH);
					Constants.HEIGHT_RATE	= ((float)720/(float)Constants.PHONE_HEIGHT);
					Constants.TMP_WIDTH_RATE	= Constants.WIDTH_RATE;
					Constants.TMP_HEIGHT_RATE	= Constants.HEIGHT_RATE;
					
					File file = new File( Constants.SDCARD_PATH, packageFilePath );
					// mkdir creates only the last folder, so these three calls run parent first,
					// then the children.
					if ( !file.exists() ) file.mkdir(); // 폴더 없으면 생성
					
					// Create .nomedia
					file = new File( Constants.SDCARD_PATH, packageFilePath+"/.nomedia" );
					if ( !file.exists() ) file.mkdir(); // 폴더 없으면 생성
					
					// Create File Directory
					file = new File( Constants.SDCARD_PATH, Constants.FILE_PATH );
					if ( !file.exists() ) file.mkdir(); // 폴더 없으면 생성
					
					// Reads only indices 1 to 4; index 0 keeps whatever value it already had.
					for(int i=1;i<5;i++)
						Constants.ITEM_PAY_YN[i] = prefs.getBoolean(Constants.PREF_ITEM_PAY_YN[i], false);
					
					TelephonyManager tManager = (TelephonyManager)getSystemService( Context.TELEPHONY_SERVICE );
					// Joins the Android ID and the telephony device id, using an empty string when
					// the telephony id is null.
					Constants.DEVICE_NO	= Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + Util.nullTo(tManager.getDeviceId(),"");
					Constants.USER_NO	= prefs.getString("PREF_USER_NO","0");
					Constants.EMAIL		= prefs.getString("PREF_EMAIL","");
					Constants.TEL		= prefs.getString("PREF_TEL","");
					Constants.SEX		= prefs.getString("PREF_SEX","2");
					Constants.BIRTHDAY	= prefs.getString("PREF_BIRTHDAY","");
					
				} catch ( Exception e ) {
					if ( Constants.LOG_YN ) Log.e( "google.cocomongeng", e.toString() );
				}
				
				// Sent after the try block, so Menu opens even if initialization failed partway.
				handler.sendEmptyMessage(0);
			}
			
		});

		thread.start();
}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		switch(keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Returning true consumes the back key, so the user cannot leave while loading.
				return true;
			default:
				return super.onKeyDown(keyCode, msg);
		}
	}
	
}
