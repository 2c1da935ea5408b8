// Stand-in for the Box2D body of AndEngine's Box2D extension (not served here): hands each call on
// to a JBox2D body, in metres and radians.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class Body {
	private final org.jbox2d.dynamics.Body mBody;

	public Body(final org.jbox2d.dynamics.Body pBody) {
		this.mBody = pBody;
	}

	public org.jbox2d.dynamics.Body getJBox2DBody() {
		return this.mBody;
	}

	private static Vec2 toVec2(final Vector2 pVector) {
		return new Vec2(pVector.x, pVector.y);
	}

	private static Vector2 toVector2(final Vec2 pVec) {
		return new Vector2(pVec.x, pVec.y);
	}

	public void applyLinearImpulse(final Vector2 pImpulse, final Vector2 pPoint) {
		this.mBody.applyLinearImpulse(toVec2(pImpulse), toVec2(pPoint));
	}

	public MassData getMassData() {
		final org.jbox2d.collision.shapes.MassData massData = new org.jbox2d.collision.shapes.MassData();
		this.mBody.getMassData(massData);
		final MassData result = new MassData();
		result.mass = massData.mass;
		result.center.set(massData.center.x, massData.center.y);
		result.I = massData.I;
		return result;
	}

	public void setMassData(final MassData pMassData) {
		final org.jbox2d.collision.shapes.MassData massData = new org.jbox2d.collision.shapes.MassData();
		massData.mass = pMassData.mass;
		massData.center.set(pMassData.center.x, pMassData.center.y);
		massData.I = pMassData.I;
		this.mBody.setMassData(massData);
	}

	public float getMass() {
		return this.mBody.getMass();
	}

	/**
	 * Each getter here returns a new Vector2, whereas libgdx's Box2D Body returns one vector it
	 * reuses, so a held result there changes on the next call.
	 */
	public Vector2 getPosition() {
		return toVector2(this.mBody.getPosition());
	}

	public float getAngle() {
		return this.mBody.getAngle();
	}

	public void setTransform(final Vector2 pPosition, final float pAngle) {
		this.mBody.setTransform(toVec2(pPosition), pAngle);
	}

	public Vector2 getLinearVelocity() {
		return toVector2(this.mBody.getLinearVelocity());
	}

	public void setLinearVelocity(final float pX, final float pY) {
		this.mBody.setLinearVelocity(new Vec2(pX, pY));
	}

	public float getAngularVelocity() {
		return this.mBody.getAngularVelocity();
	}

	public void setAngularVelocity(final float pOmega) {
		this.mBody.setAngularVelocity(pOmega);
	}

	public Vector2 getWorldCenter() {
		return toVector2(this.mBody.getWorldCenter());
	}

	public Vector2 getWorldPoint(final Vector2 pLocalPoint) {
		return toVector2(this.mBody.getWorldPoint(toVec2(pLocalPoint)));
	}
}
