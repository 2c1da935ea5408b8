// Stand-in for the AppBrain SDK (an ad service, not served here): the settings of AppBrain's remote
// dashboard. They are empty here unless put() (a stand-in-only call, for a test or a try) fills them.
package com.appbrain;

import java.util.concurrent.ConcurrentHashMap;

public class RemoteSettings {
	private final ConcurrentHashMap<String, String> mSettings = new ConcurrentHashMap<String, String>();

	public String get(final String pKey, final String pDefaultValue) {
		final String value = this.mSettings.get(pKey);
		return (value == null) ? pDefaultValue : value;
	}

	public void put(final String pKey, final String pValue) {
		this.mSettings.put(pKey, pValue);
	}
}
