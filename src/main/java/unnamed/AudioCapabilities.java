/*
 * Works out which encodings and how many channels an output supports from an HDMI audio plug
 * intent, falling back to DEFAULT (16-bit PCM, 8 channels).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import java.util.List;

public final class AudioCapabilities {
    public static final CapabilitiesProfile DEFAULT = new CapabilitiesProfile(new int[]{AudioFormat.ENCODING_PCM_16BIT}, 8);

    /** Reads the capabilities a plugged HDMI output announces; otherwise gives DEFAULT. */
    public static CapabilitiesProfile fromIntent(Context context, Intent hdmiIntent, AudioAttributesHolder attributes, AudioDeviceInfo routedDevice, List devices) {
        // A null intent, or a plug state that is 0 or missing, means nothing is plugged in, so
        // DEFAULT is returned.
        if (hdmiIntent == null || hdmiIntent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 0) {
            return DEFAULT;
        }
        int[] encodings = hdmiIntent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS);
        // Encodings missing from the intent fall back to DEFAULT's; a missing channel count
        // becomes 8.
        return new CapabilitiesProfile(encodings == null ? DEFAULT.encodings : encodings,
                hdmiIntent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, DEFAULT.maxChannelCount));
    }
}
