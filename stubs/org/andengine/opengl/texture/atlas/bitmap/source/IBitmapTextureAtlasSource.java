// Stand-in for AndEngine (not served here): a bitmap placed on a BitmapTextureAtlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public interface IBitmapTextureAtlasSource {
	int getTextureWidth();

	int getTextureHeight();

	Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig);
}
