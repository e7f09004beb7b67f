package com.syvovo.mitsubishiacremote;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The short beep of every button press; one ToneGenerator serves all presses.
 */
public class COM_SYVOVO_Sound_Beep {

    private static ToneGenerator tone;

    public static void PlaySound(Context context) {
        if (tone == null) {
            tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
        }
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 100);
    }
}
