// Stand-in for AndEngine (not served here): a texture of a known size that its manager loads.
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;

	protected Texture(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		this.mTextureManager = pTextureManager;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public void load() {
		this.mTextureManager.loadTexture(this);
	}
}
