// Stand-in for AndEngine (not served here): a texture from an image stream. The stream is read when
// the texture is made, which fails with its IOException; the size is the image's.
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;

	public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener) throws IOException {
		this.mTextureManager = pTextureManager;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pInputStreamOpener.open()) {
			BitmapFactory.decodeStream(in, null, options);
		}
		this.mWidth = options.outWidth;
		this.mHeight = options.outHeight;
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
