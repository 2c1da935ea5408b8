// Stand-in for AndEngine (not served here): a font that texts are measured with.
package org.andengine.opengl.font;

public interface IFont {
	void load();

	float getLineHeight();

	float measureText(CharSequence pText);
}
