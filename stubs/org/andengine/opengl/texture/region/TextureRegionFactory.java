// Stand-in for AndEngine (not served here): makes texture regions.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TextureRegionFactory {
	public static TextureRegion extractFromTexture(final ITexture pTexture) {
		return new TextureRegion(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight());
	}

	/**
	 * AndEngine also adds the source to the atlas here; this stub does not.
	 */
	public static TextureRegion createFromSource(final BitmapTextureAtlas pBitmapTextureAtlas, final IBitmapTextureAtlasSource pSource, final int pTextureX, final int pTextureY) {
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, pSource.getTextureWidth(), pSource.getTextureHeight());
	}
}
