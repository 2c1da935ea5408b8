// Stand-in for AndEngine (not served here): fades an entity's alpha.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha, 0, 0, null);
	}

	public void reset(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		this.reset(pDuration, pFromAlpha, pToAlpha, 0, 0);
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pAlpha, final float pUnused) {
		pItem.setAlpha(pAlpha);
	}
}
