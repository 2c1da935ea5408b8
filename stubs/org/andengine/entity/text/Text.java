// Stand-in for AndEngine (not served here): a line of text whose size follows its string and its
// font. Nothing is drawn.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final IFont mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pFont.measureText(pText), pFont.getLineHeight());
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) {
		if (pText.length() > this.mCharactersMaximum) {
			throw new IllegalArgumentException("Text is longer than its capacity of " + this.mCharactersMaximum);
		}
		this.mText = pText;
		this.setSize(this.mFont.measureText(pText), this.mFont.getLineHeight());
	}
}
