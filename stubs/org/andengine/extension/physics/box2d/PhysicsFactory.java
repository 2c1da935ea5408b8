// Stand-in for AndEngine's Box2D extension (not served here): makes fixture definitions and box
// bodies at an entity's centre and rotation, at 32 pixels a metre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.Entity;

public class PhysicsFactory {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final Entity pEntity, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		// Uses the unscaled size and a centre relative to the parent; AndEngine takes the scaled
		// size and the centre in scene coordinates.
		final float halfWidth = pEntity.getWidth() / 2;
		final float halfHeight = pEntity.getHeight() / 2;
		return pPhysicsWorld.createBoxBody(pBodyType,
				(pEntity.getX() + halfWidth) / PIXEL_TO_METER_RATIO_DEFAULT, (pEntity.getY() + halfHeight) / PIXEL_TO_METER_RATIO_DEFAULT,
				halfWidth / PIXEL_TO_METER_RATIO_DEFAULT, halfHeight / PIXEL_TO_METER_RATIO_DEFAULT,
				(float) Math.toRadians(pEntity.getRotation()), pFixtureDef);
	}
}
