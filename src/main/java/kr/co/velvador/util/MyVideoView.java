/*
 * A VideoView with only the constructor that layout inflation calls.
 */
package kr.co.velvador.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

// video_view 레이아웃의 동영상 재생 View
public class MyVideoView extends VideoView {

	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
