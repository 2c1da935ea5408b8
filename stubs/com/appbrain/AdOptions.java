// Stand-in for the AppBrain SDK (an ad service, not served here): options of an interstitial.
package com.appbrain;

public class AdOptions {
	private InterstitialListener mListener;

	public AdOptions setListener(final InterstitialListener pListener) {
		this.mListener = pListener;
		return this;
	}

	InterstitialListener getListener() {
		return this.mListener;
	}
}
