// Stand-in for AndEngine (not served here): an entity showing a texture region; made without a
// size, it takes the region's. Nothing is drawn.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private final ITextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
	}

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
		this.mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}
}
