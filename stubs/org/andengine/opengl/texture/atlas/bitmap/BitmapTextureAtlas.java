// Stand-in for AndEngine (not served here): a texture holding bitmap sources at given places; it
// takes their bitmaps when it loads.
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas extends Texture {
	private final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		super(pTextureManager, pWidth, pHeight);
	}

	/**
	 * The texture options are ignored here.
	 */
	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight);
	}

	/**
	 * The position is dropped and never checked, unlike AndEngine, which throws when a source
	 * falls outside the atlas.
	 */
	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTextureX, final int pTextureY) {
		this.mSources.add(pSource);
	}

	@Override
	public void load() {
		for (final IBitmapTextureAtlasSource source : this.mSources) {
			if (source.onLoadBitmap(Bitmap.Config.ARGB_8888) == null) {
				throw new IllegalStateException("A source gave no bitmap");
			}
		}
		super.load();
	}
}
