// Stand-in for AndEngine (not served here): makes fonts from font assets.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		return new Font(pFontManager, pTexture, Typeface.createFromAsset(pAssetManager, pAssetPath), pSize, pAntiAlias, pColor);
	}
}
