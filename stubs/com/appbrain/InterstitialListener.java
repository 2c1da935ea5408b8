// Stand-in for the AppBrain SDK (an ad service, not served here): what an interstitial reports.
package com.appbrain;

public interface InterstitialListener {
	void onPresented();

	void onDismissed(boolean isAppWall);

	void onClick();
}
