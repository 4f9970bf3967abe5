/*
 * Stand-in for the Direct Tap ad SDK: no ad network is reached, and no ad is drawn or fetched.
 * The activity given to Starter is the listener when it implements DirectTapListener; a tap on an
 * icon asks it for an ad, which can't be shown here (see DirectTapIcon).
 */
package com.directtap;

import android.app.Activity;

public class DirectTap {

	/** Cause given to onShowNotPossible: no ad network is reached. */
	public static final int CAUSE_NOT_CONNECTED = 1;

	static DirectTapListener listener = null;

	public static class Starter {
		private final Activity activity;

		public Starter(Activity activity, String appId) {
			this.activity = activity;
		}

		public void start() {
			listener = activity instanceof DirectTapListener ? (DirectTapListener) activity : null;
		}
	}

	public static class Icon {
		private final Activity activity;
		private int size = 50;
		private int number = 1;
		private int orientation = 0;

		public Icon(Activity activity) {
			this.activity = activity;
		}

		public Icon setIconSize(int size) {
			this.size = size;
			return this;
		}

		public Icon setIconNumber(int number) {
			this.number = number;
			return this;
		}

		public Icon setIconOrientation(int orientation) {
			this.orientation = orientation;
			return this;
		}

		public DirectTapIcon build() {
			return new DirectTapIcon(activity, size, number, orientation);
		}
	}
}
