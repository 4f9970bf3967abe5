/*
 * Menu screen whose two buttons share one listener. The rhythm button opens Rhythm. The video
 * button lists the folder at SDCARD_PATH + FILE_PATH, sorts the names and passes them to VodPlay
 * joined by ';' in one "file_name" extra. An empty or unreadable folder only shows a toast and
 * opens nothing.
 */
package kr.co.velvador.cocomongengg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;

import kr.co.velvador.util.Constants;

/**
 * 메뉴 화면 (Loading 이후)
 * 리듬 놀이와 files 폴더의 동영상 재생으로 이동
 */
public class Menu extends Activity {

	/**
	 * The listener switches on the clicked view's id, so a view with any other id that is given
	 * this listener does nothing.
	 */
	View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch(v.getId()) {
				case R.id.btn_rhythm:
					startActivity(new Intent(Menu.this, Rhythm.class));
					break;
				case R.id.btn_vod:
					// files 폴더의 파일명을 이름 순으로 ';' 구분자로 연결
					String[] names = new File(Constants.SDCARD_PATH + Constants.FILE_PATH).list();
					// File.list gives null when the path is not a readable directory. Either that
					// or an empty folder stops here, after the toast.
					if(names == null || names.length == 0) {
						Toast.makeText(Menu.this, R.string.str_3003, Toast.LENGTH_SHORT).show();
						break;
					}
					// File.list returns names in no fixed order, so they are sorted first: files
					// made as "b.mp4" then "a.mp4" become "a.mp4;b.mp4".
					Arrays.sort(names);
					Intent intent = new Intent(Menu.this, VodPlay.class);
					intent.putExtra("file_name", TextUtils.join(";", names));
					intent.putExtra("play_type", 0);	// 1회 재생
					startActivity(intent);
					break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		findViewById(R.id.btn_rhythm).setOnClickListener(mClickListener);
		findViewById(R.id.btn_vod).setOnClickListener(mClickListener);
	}
}
