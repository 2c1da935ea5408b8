// Stand-in for AndEngine (not served here): keeps the fonts that are loaded.
package org.andengine.opengl.font;

import java.util.HashSet;

public class FontManager {
	private final HashSet<IFont> mFontsLoaded = new HashSet<IFont>();

	public void loadFont(final IFont pFont) {
		this.mFontsLoaded.add(pFont);
	}
}
