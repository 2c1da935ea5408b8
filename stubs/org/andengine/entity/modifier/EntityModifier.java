// Stand-in for AndEngine (not served here): changes two values of an entity from their start to
// their end over a duration, eased when an ease function is given. It calls onModifierStarted on
// its first update and onModifierFinished when done; reset re-arms it.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier {
	private final IEaseFunction mEaseFunction;
	private float mDuration, mSecondsElapsed;
	private float mFromA, mToA, mFromB, mToB;
	private boolean mStarted, mFinished;

	protected EntityModifier(final float pDuration, final float pFromA, final float pToA, final float pFromB, final float pToB, final IEaseFunction pEaseFunction) {
		this.mEaseFunction = pEaseFunction;
		this.reset(pDuration, pFromA, pToA, pFromB, pToB);
	}

	public void reset(final float pDuration, final float pFromA, final float pToA, final float pFromB, final float pToB) {
		this.mDuration = pDuration;
		this.mFromA = pFromA;
		this.mToA = pToA;
		this.mFromB = pFromB;
		this.mToB = pToB;
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}

	public boolean isFinished() {
		return this.mFinished;
	}

	public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pItem);
		}
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		final float percentage = (this.mDuration == 0) ? 1
				: (this.mEaseFunction == null) ? this.mSecondsElapsed / this.mDuration : this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
		this.onSetValues(pItem, this.mFromA + (this.mToA - this.mFromA) * percentage, this.mFromB + (this.mToB - this.mFromB) * percentage);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			this.onModifierFinished(pItem);
		}
	}

	protected abstract void onSetValues(IEntity pItem, float pValueA, float pValueB);

	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}
}
