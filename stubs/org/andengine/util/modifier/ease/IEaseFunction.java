// Stand-in for AndEngine (not served here): how a modifier's progress runs over its duration.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
