/*
 * Scales a view's layout params from design pixels to the screen by dividing each value by the
 * rates in Constants. The constructor first resets those rates to the TMP copies.
 */
package kr.co.velvador.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 1280x720 기준 픽셀로 잡힌 뷰의 크기와 여백을 현재 화면에 맞춤
 */
public class ViewUtil {

	// Loading이 저장한 기본 비율로 되돌림
	public ViewUtil(Activity act) {
		Constants.WIDTH_RATE	= Constants.TMP_WIDTH_RATE;
		Constants.HEIGHT_RATE	= Constants.TMP_HEIGHT_RATE;
	}

	public static View resizeView(Activity act, int id) {
		View view = act.findViewById(id);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// Only positive sizes are scaled, so MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 stay as
		// they are.
		if (lp.width > 0) lp.width = toWidth(lp.width);
		if (lp.height > 0) lp.height = toHeight(lp.height);
		if (lp instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
			// Margins are scaled whatever their sign, and 0 stays 0. Each call scales the values
			// already present, so a second call on the same view scales them again.
			mlp.setMargins(toWidth(mlp.leftMargin), toHeight(mlp.topMargin), toWidth(mlp.rightMargin), toHeight(mlp.bottomMargin));
		}
		view.setLayoutParams(lp);
		return view;
	}

	private static int toWidth(int px) {
		// Dividing by the rate is a multiplication by screen size over design size. With a rate of
		// 1280/1920, 640 gives round(960.0) = 960.
		return Math.round(px / Constants.WIDTH_RATE);
	}

	private static int toHeight(int px) {
		return Math.round(px / Constants.HEIGHT_RATE);
	}
}
