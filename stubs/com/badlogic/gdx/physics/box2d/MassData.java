// Stand-in for the Box2D mass data of AndEngine's Box2D extension (not served here): the mass, its
// centre and the rotational inertia about the body's origin.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class MassData {
	public float mass;
	public final Vector2 center = new Vector2();
	public float I;
}
