// Stand-in for AndEngine's Box2D extension (not served here): after each step puts an entity's
// centre on its body's position and its rotation to the body's angle.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.Entity;

public class PhysicsConnector {
	private final Entity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(final Entity pEntity, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		this.mEntity = pEntity;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
		this.mUpdateRotation = pUpdateRotation;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			this.mEntity.setPosition(position.x * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT - this.mEntity.getWidth() / 2,
					position.y * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT - this.mEntity.getHeight() / 2);
		}
		if (this.mUpdateRotation) {
			this.mEntity.setRotation((float) Math.toDegrees(this.mBody.getAngle()));
		}
	}
}
