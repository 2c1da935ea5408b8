// Stand-in for AndEngine (not served here): the screen orientations a game can ask for.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
