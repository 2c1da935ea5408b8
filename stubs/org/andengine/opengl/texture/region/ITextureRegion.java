// Stand-in for AndEngine (not served here): a rectangle of a texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
