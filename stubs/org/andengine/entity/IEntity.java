// Stand-in for AndEngine (not served here): what an entity modifier changes on its entity.
package org.andengine.entity;

public interface IEntity {
	void setAlpha(float pAlpha);

	void setPosition(float pX, float pY);

	void setScale(float pScaleX, float pScaleY);
}
