// Stand-in for AndEngine's Box2D extension (not served here), over the pure-Java JBox2D: a physics
// world that steps with its scene and then moves the connected entities.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;

/**
 * Unlike AndEngine's PhysicsWorld, whose createJoint takes any JointDef and returns the Joint it
 * made, this stub's createJoint takes only a RevoluteJointDef and returns nothing.
 */
public class PhysicsWorld implements IUpdateHandler {
	private static final int VELOCITY_ITERATIONS = 8;
	private static final int POSITION_ITERATIONS = 8;

	private final World mWorld;
	private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		this.mWorld = new World(new Vec2(pGravity.x, pGravity.y));
		this.mWorld.setAllowSleep(pAllowSleep);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		for (final PhysicsConnector physicsConnector : this.mPhysicsConnectors) {
			physicsConnector.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectors.add(pPhysicsConnector);
	}

	Body createBoxBody(final BodyDef.BodyType pBodyType, final float pX, final float pY, final float pHalfWidth, final float pHalfHeight, final float pAngle, final FixtureDef pFixtureDef) {
		final org.jbox2d.dynamics.BodyDef bodyDef = new org.jbox2d.dynamics.BodyDef();
		bodyDef.type = pBodyType.mBodyType;
		bodyDef.position.set(pX, pY);
		bodyDef.angle = pAngle;
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pHalfWidth, pHalfHeight);
		final org.jbox2d.dynamics.FixtureDef fixtureDef = new org.jbox2d.dynamics.FixtureDef();
		fixtureDef.shape = box;
		fixtureDef.density = pFixtureDef.density;
		fixtureDef.restitution = pFixtureDef.restitution;
		fixtureDef.friction = pFixtureDef.friction;
		final org.jbox2d.dynamics.Body body = this.mWorld.createBody(bodyDef);
		body.createFixture(fixtureDef);
		return new Body(body);
	}

	public void createJoint(final RevoluteJointDef pRevoluteJointDef) {
		this.mWorld.createJoint(pRevoluteJointDef.toJBox2D());
	}
}
