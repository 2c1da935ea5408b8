// Stand-in for the AppBrain SDK (an ad service, not served here): init, the ad service and the
// remote settings.
package com.appbrain;

import android.content.Context;

public class AppBrain {
	private static final AdService ADS = new AdService();
	private static final RemoteSettings SETTINGS = new RemoteSettings();
	private static boolean sInitialized;

	public static void init(final Context pContext) {
		sInitialized = true;
	}

	static boolean isInitialized() {
		return sInitialized;
	}

	public static AdService getAds() {
		return ADS;
	}

	public static RemoteSettings getSettings() {
		return SETTINGS;
	}
}
