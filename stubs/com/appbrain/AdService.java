// Stand-in for the AppBrain SDK (an ad service, not served here): after init, an interstitial is
// presented and dismissed at once, on the UI thread.
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdService {
	public boolean showInterstitial(final Context pContext, final AdOptions pAdOptions) {
		if (!AppBrain.isInitialized()) {
			return false;
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			final InterstitialListener listener = pAdOptions.getListener();
			if (listener != null) {
				listener.onPresented();
				listener.onDismissed(false);
			}
		});
		return true;
	}
}
