package com.Peldatec.punchingbag;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * A texture source for a bitmap the app already holds, such as a downloaded promo picture. Its
 * size is the bitmap's, and the atlas gets the bitmap itself when it loads.
 */
public class BitmapTextureAtlasSource implements IBitmapTextureAtlasSource
{
		
		Bitmap bitmap;
		
		public BitmapTextureAtlasSource(Bitmap bitmap)
		{
			this.bitmap = bitmap;
		}
		
		@Override
		public int getTextureWidth()
		{
			return bitmap.getWidth();
		}
		
		@Override
		public int getTextureHeight()
		{
			return bitmap.getHeight();
		}
		
		@Override
		public Bitmap onLoadBitmap(Bitmap.Config bitmapConfig)
		{
			return bitmap;
		}
}
