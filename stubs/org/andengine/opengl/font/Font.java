// Stand-in for AndEngine (not served here): a typeface at a size, measured with Android's Paint.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/**
 * Unlike AndEngine's Font, which renders glyphs into its texture, this stub never draws into the
 * texture; Paint only measures.
 */
public class Font implements IFont {
	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final Paint mPaint = new Paint();

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mFontManager = pFontManager;
		this.mTexture = pTexture;
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	@Override
	public void load() {
		this.mTexture.load();
		this.mFontManager.loadFont(this);
	}

	@Override
	public float getLineHeight() {
		return this.mPaint.getFontMetricsInt(null);
	}

	@Override
	public float measureText(final CharSequence pText) {
		return this.mPaint.measureText(pText, 0, pText.length());
	}
}
