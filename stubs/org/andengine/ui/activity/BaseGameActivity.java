// Stand-in for AndEngine (not served here): the game activity. It creates the engine and its view,
// builds the game through the IGameInterface callbacks when it first resumes and lets the engine
// tick from resume to pause. Nothing is drawn.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		this.mRenderSurfaceView = new RenderSurfaceView(this, this.mEngine);
		this.setContentView(this.mRenderSurfaceView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.mGameCreated) {
			this.mGameCreated = true;
			this.onCreateResources(() -> this.onCreateScene(pScene -> {
				this.mEngine.setScene(pScene);
				this.onPopulateScene(pScene, () -> { });
			}));
		}
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		this.mEngine.stop();
		super.onPause();
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return this.mEngine.getFontManager();
	}

	public SoundManager getSoundManager() {
		return this.mEngine.getSoundManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}
}
