// Stand-in for AndEngine (not served here): moves an entity.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {
	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null);
	}

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final IEaseFunction pEaseFunction) {
		super(pDuration, pFromX, pToX, pFromY, pToY, pEaseFunction);
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pX, final float pY) {
		pItem.setPosition(pX, pY);
	}
}
