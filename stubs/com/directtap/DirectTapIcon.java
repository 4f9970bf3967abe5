/*
 * Stand-in for the Direct Tap ad SDK's icon view: a row (orientation 0) or column of plain squares,
 * iconSize dp each. A tap asks the listener for an ad: onStartWaiting, then, as no ad network is
 * reached here, onShowNotPossible.
 */
package com.directtap;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DirectTapIcon extends View implements View.OnClickListener {
	private final Activity activity;
	private final int size;
	private final int number;
	private final int orientation;
	private final Paint paint = new Paint();

	DirectTapIcon(Activity activity, int size, int number, int orientation) {
		super(activity);
		this.activity = activity;
		this.size = size;
		this.number = number;
		this.orientation = orientation;
		paint.setColor(0xFF90A4AE);
		setOnClickListener(this);
	}

	private int side() {
		return Math.round(size * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int side = side();
		setMeasuredDimension(orientation == 0 ? side * number : side, orientation == 0 ? side : side * number);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int side = side();
		for (int i = 0; i < number; i++) {
			int x = orientation == 0 ? i * side : 0;
			int y = orientation == 0 ? 0 : i * side;
			canvas.drawRect(x + 4, y + 4, x + side - 4, y + side - 4, paint);
		}
	}

	@Override
	public void onClick(View v) {
		final DirectTapListener listener = DirectTap.listener;
		if (listener == null) return;
		listener.onStartWaiting(activity);
		post(new Runnable() {
			public void run() {
				listener.onShowNotPossible(activity, DirectTap.CAUSE_NOT_CONNECTED);
			}
		});
	}
}
