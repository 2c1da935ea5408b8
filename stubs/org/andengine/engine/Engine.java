// Stand-in for AndEngine (not served here): the engine. From start to stop it ticks on the main
// looper about 60 times a second, updating its own update handlers and then the current scene.
// Touches from the view go to the current scene. Nothing is drawn.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private static final long TICK_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private volatile Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastTick) / 1000f);
			Engine.this.mLastTick = now;
			Engine.this.mHandler.postDelayed(this, TICK_MILLISECONDS);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, TICK_MILLISECONDS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	/**
	 * The camera and its HUD are not updated here, unlike AndEngine's engine, which updates the
	 * camera along with the scene.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		final Scene scene = this.mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * The touch goes straight to the scene, so the camera's HUD never sees it; AndEngine offers a
	 * touch to the HUD first.
	 */
	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		final Scene scene = this.mScene;
		return scene != null && scene.onSceneTouchEvent(pTouchEvent);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public Camera getCamera() {
		return this.mEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/**
	 * Given even when the options did not ask for sound; AndEngine throws IllegalStateException
	 * then.
	 */
	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}
}
