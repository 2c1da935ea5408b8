// Stand-in for AndEngine (not served here): a texture region cut into tiles.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
