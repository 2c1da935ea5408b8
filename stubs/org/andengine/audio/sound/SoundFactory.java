// Stand-in for AndEngine (not served here): loads sounds from assets. The asset is copied to the
// cache folder and the SoundPool loads it from there by path.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SoundFactory {
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final File file = new File(pContext.getCacheDir(), pAssetPath);
		file.getParentFile().mkdirs();
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return new Sound(pSoundManager, pSoundManager.getSoundPool().load(file.getPath(), 1));
	}
}
