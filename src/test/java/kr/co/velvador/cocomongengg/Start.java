package kr.co.velvador.cocomongengg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** Starts the app as a device would: what installing grants, external storage with its Android/data folder. */
public class Start {

	/** Starts the manifest's launcher activity. */
	public static ActivityController<Loading> loading(boolean storage) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PackageManager pm = app.getPackageManager();
		shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
		ShadowEnvironment.setExternalStorageState(storage ? Environment.MEDIA_MOUNTED : Environment.MEDIA_REMOVED);
		new File(Environment.getExternalStorageDirectory(), "Android/data").mkdirs();
		return open(pm.getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Waits for the activity to start another one, and gives that one's intent. */
	public static Intent next(Activity activity) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) return next;
			Thread.sleep(50);
		}
		throw new AssertionError("no activity started");
	}

	/** Builds and shows the activity that the intent names. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> ActivityController<T> open(Intent intent) throws Exception {
		return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
	}

	public static Menu menu() throws Exception {
		return Start.<Menu>open(next(loading(true).get())).get();
	}

	/** Taps the view and opens the activity that it starts. */
	public static <T extends Activity> ActivityController<T> tap(Activity activity, int id) throws Exception {
		activity.findViewById(id).performClick();
		return open(next(activity));
	}
}
