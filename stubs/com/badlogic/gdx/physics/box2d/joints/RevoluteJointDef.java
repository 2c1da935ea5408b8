// Stand-in for the Box2D revolute joint definition of AndEngine's Box2D extension (not served
// here): two bodies joined at an anchor, with an optional motor, built as a JBox2D joint.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.jbox2d.common.Vec2;

public class RevoluteJointDef {
	public boolean enableMotor;
	public float motorSpeed;
	public float maxMotorTorque;
	private final org.jbox2d.dynamics.joints.RevoluteJointDef mJointDef = new org.jbox2d.dynamics.joints.RevoluteJointDef();

	public void initialize(final Body pBodyA, final Body pBodyB, final Vector2 pAnchor) {
		this.mJointDef.initialize(pBodyA.getJBox2DBody(), pBodyB.getJBox2DBody(), new Vec2(pAnchor.x, pAnchor.y));
	}

	public org.jbox2d.dynamics.joints.RevoluteJointDef toJBox2D() {
		this.mJointDef.enableMotor = this.enableMotor;
		this.mJointDef.motorSpeed = this.motorSpeed;
		this.mJointDef.maxMotorTorque = this.maxMotorTorque;
		return this.mJointDef;
	}
}
