// Stand-in for AndEngine (not served here): a colour of red, green and blue from 0 to 1.
package org.andengine.util.color;

public class Color {
	private final float mRed, mGreen, mBlue;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}
}
