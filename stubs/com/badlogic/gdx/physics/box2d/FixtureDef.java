// Stand-in for the Box2D fixture definition of AndEngine's Box2D extension (not served here).
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	public float density;
	public float restitution;
	public float friction;
}
