// Stand-in for AndEngine (not served here): the OpenGL state a sprite may change before drawing.
package org.andengine.opengl.util;

public class GLState {
	private boolean mDitherEnabled;

	public void enableDither() {
		this.mDitherEnabled = true;
	}
}
