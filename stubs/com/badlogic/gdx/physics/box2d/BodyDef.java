// Stand-in for the Box2D body definition of AndEngine's Box2D extension (not served here), over
// JBox2D: the body types.
package com.badlogic.gdx.physics.box2d;

public class BodyDef {
	public enum BodyType {
		StaticBody(org.jbox2d.dynamics.BodyType.STATIC),
		DynamicBody(org.jbox2d.dynamics.BodyType.DYNAMIC);

		public final org.jbox2d.dynamics.BodyType mBodyType;

		BodyType(final org.jbox2d.dynamics.BodyType pBodyType) {
			this.mBodyType = pBodyType;
		}
	}
}
