// Stand-in for AndEngine (not served here): keeps the textures that are loaded.
package org.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public void loadTexture(final ITexture pTexture) {
		this.mTexturesLoaded.add(pTexture);
	}
}
