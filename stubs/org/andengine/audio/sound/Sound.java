// Stand-in for AndEngine (not served here): a sound loaded into the SoundPool, played at the sound
// manager's master volume.
package org.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;

	public Sound(final SoundManager pSoundManager, final int pSoundID) {
		this.mSoundManager = pSoundManager;
		this.mSoundID = pSoundID;
	}

	public void play() {
		final float volume = this.mSoundManager.getMasterVolume();
		this.mSoundManager.getSoundPool().play(this.mSoundID, volume, volume, 1, 0, 1);
	}
}
