// Stand-in for AndEngine (not served here): a scene that a camera shows above the game.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
