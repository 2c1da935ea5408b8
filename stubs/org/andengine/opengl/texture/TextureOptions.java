// Stand-in for AndEngine (not served here): how a texture is filtered.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
