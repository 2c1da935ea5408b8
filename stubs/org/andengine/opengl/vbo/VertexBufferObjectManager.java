// Stand-in for AndEngine (not served here): keeps vertex buffers; with nothing drawn it has none.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
