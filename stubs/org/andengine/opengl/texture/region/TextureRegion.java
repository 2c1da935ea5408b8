// Stand-in for AndEngine (not served here): a rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Unlike AndEngine's region, no texture coordinates are computed; only the size is exposed.
 */
public class TextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	private final float mTextureX, mTextureY, mWidth, mHeight;

	public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight) {
		this.mTexture = pTexture;
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}
}
