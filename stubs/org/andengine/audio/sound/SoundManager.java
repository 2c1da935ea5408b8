// Stand-in for AndEngine (not served here): holds the SoundPool that sounds play through and the
// master volume they play at.
package org.andengine.audio.sound;

import android.media.AudioAttributes;
import android.media.SoundPool;

public class SoundManager {
	private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5)
			.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
	private float mMasterVolume = 1;

	public SoundPool getSoundPool() {
		return this.mSoundPool;
	}

	public float getMasterVolume() {
		return this.mMasterVolume;
	}

	public void setMasterVolume(final float pMasterVolume) {
		this.mMasterVolume = pMasterVolume;
	}
}
