/*
 * Stand-in for the click sound library (edsmith.click.sound.ClickSound): plays AudioManager's
 * key sound effects at the given volume.
 */
package edsmith.click.sound;

import android.content.Context;
import android.media.AudioManager;

import anywheresoftware.b4a.BA;

public class ClickSound {
	private AudioManager audio;

	public void Initialize(BA ba) {
		audio = (AudioManager) ba.context.getSystemService(Context.AUDIO_SERVICE);
	}

	public void standardFx(float volume) {
		audio.playSoundEffect(AudioManager.FX_KEY_CLICK, volume);
	}

	public void returnFx(float volume) {
		audio.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN, volume);
	}

	public void deleteFx(float volume) {
		audio.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE, volume);
	}
}
