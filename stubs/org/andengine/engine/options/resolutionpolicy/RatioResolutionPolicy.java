// Stand-in for AndEngine (not served here): sizes the view to a width-to-height ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pRatio) {
		this.mRatio = pRatio;
	}
}
