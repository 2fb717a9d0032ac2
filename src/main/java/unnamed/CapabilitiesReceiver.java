/*
 * Holds the current audio capabilities for a context and its audio attributes, starting at
 * AudioCapabilities.DEFAULT until onCapabilitiesChanged replaces them.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import java.util.Arrays;
import java.util.List;

/** Keeps the audio capabilities of the device that output is routed to. */
public final class CapabilitiesReceiver {
    public final Context context;
    public final AudioAttributesHolder attributes;
    /**
     * Null until something assigns a device.
     */
    public AudioDeviceInfo routedDevice;
    public CapabilitiesProfile capabilities = AudioCapabilities.DEFAULT;

    public CapabilitiesReceiver(Context context, AudioAttributesHolder attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    public List currentDevices() {
        AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        // Lists only output devices, as a fixed-size list view over the array that AudioManager
        // returns.
        return Arrays.asList(audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
    }

    public void onCapabilitiesChanged(CapabilitiesProfile capabilities) {
        this.capabilities = capabilities;
    }
}
