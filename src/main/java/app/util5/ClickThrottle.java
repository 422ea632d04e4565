/*
 * Debounces clicks with one static timestamp shared by both methods: a call within the window
 * since the last accepted click returns true and leaves the timestamp unchanged.
 */
package app.util5;

import android.os.SystemClock;

public class ClickThrottle {

	public static long lastClickTime;

	public static boolean isFastClick(){
		long curTime = SystemClock.elapsedRealtime();
		if ( (curTime - lastClickTime) <= 1000) {
			return true;
		}
		lastClickTime = curTime;
		return false;
	}

	public static boolean isFastClickWithin(long within) {
		long curTime = SystemClock.elapsedRealtime();
		if (Math.abs(curTime - lastClickTime) <= within) {
			return true;
		}
		lastClickTime = curTime;
		return false;
	}
}
