// Stand-in for AndEngine (not served here): eases out along a cubic curve.
package org.andengine.util.modifier.ease;

public class EaseCubicOut implements IEaseFunction {
	private static final EaseCubicOut INSTANCE = new EaseCubicOut();

	public static EaseCubicOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration - 1;
		return t * t * t + 1;
	}
}
