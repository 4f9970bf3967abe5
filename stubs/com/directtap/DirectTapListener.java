/*
 * Stand-in for the Direct Tap ad SDK's listener: the callbacks an ad request reports to.
 */
package com.directtap;

import android.app.Activity;

public interface DirectTapListener {

	void onStartWaiting(Activity activity);

	void onShow(Activity activity);

	boolean onShowNotPossible(Activity activity, int cause);

	void onDismiss(Activity activity, int cause);
}
