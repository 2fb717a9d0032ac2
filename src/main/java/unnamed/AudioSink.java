package unnamed;

/** An audio output; capabilitiesReceiver tracks what the routed device can play. */
public final class AudioSink {
    public CapabilitiesReceiver capabilitiesReceiver;
}
