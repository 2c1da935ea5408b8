// Stand-in for AndEngine (not served here): the options an activity gives its engine.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final TouchOptions mTouchOptions = new TouchOptions();

	/**
	 * Only the camera is kept; AndEngine also stores fullscreen, orientation and resolution
	 * policy.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public AudioOptions getAudioOptions() {
		return this.mAudioOptions;
	}

	public TouchOptions getTouchOptions() {
		return this.mTouchOptions;
	}

	public static class AudioOptions {
		private boolean mNeedsMusic;
		private boolean mNeedsSound;

		public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
			this.mNeedsMusic = pNeedsMusic;
			return this;
		}

		public AudioOptions setNeedsSound(final boolean pNeedsSound) {
			this.mNeedsSound = pNeedsSound;
			return this;
		}
	}

	public static class TouchOptions {
		private boolean mNeedsMultiTouch;

		public TouchOptions setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
			this.mNeedsMultiTouch = pNeedsMultiTouch;
			return this;
		}
	}
}
