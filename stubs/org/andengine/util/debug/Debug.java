// Stand-in for AndEngine (not served here): logs errors.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", pThrowable.toString(), pThrowable);
	}
}
