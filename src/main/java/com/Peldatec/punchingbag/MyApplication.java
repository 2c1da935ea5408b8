package com.Peldatec.punchingbag;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class MyApplication extends Application
{
		
		final String propertyId = "UA-00000000-0";
		
		public enum TrackerName
		{
			APP_TRACKER
		}
		
		HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();
		
		/**
		 * Creates the tracker for a name on first use and returns the same one afterwards. Called
		 * from the UI thread and others.
		 */
		public synchronized Tracker getTracker(TrackerName trackerName)
		{
			if(!trackers.containsKey(trackerName))
			{
				trackers.put(trackerName, GoogleAnalytics.getInstance(this).newTracker(propertyId));
			}
			return trackers.get(trackerName);
		}
}
