// Stand-in for AndEngine (not served here): a texture holding bitmap sources at given places; it
// takes their bitmaps when it loads.
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;
	private final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		this(pTextureManager, pWidth, pHeight, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	}

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mTextureManager = pTextureManager;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTextureX, final int pTextureY) {
		this.mSources.add(pSource);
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
		for (final IBitmapTextureAtlasSource source : this.mSources) {
			if (source.onLoadBitmap(Bitmap.Config.ARGB_8888) == null) {
				throw new IllegalStateException("A source gave no bitmap");
			}
		}
		this.mTextureManager.loadTexture(this);
	}
}
