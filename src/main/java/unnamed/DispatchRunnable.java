/*
 * Runnable whose run method picks one of eight jobs by the integer clazz and reads that job's
 * inputs from the two untyped object fields. Each job casts those fields to the types it expects.
 * The jobs are: an audio route change, a nested runnable run under a lock, request processing,
 * completing a pending task from a Callable, a one-way binder call, clearing the fields,
 * forwarding an event, and finishing media loader setup from a seek map. Callers must pair clazz
 * with objects of the matching types, or the casts throw ClassCastException.
 */
package unnamed;

import android.media.AudioManager;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;
import java.util.concurrent.Callable;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; values 0 to 6 have their own case, and every other value takes
     * the media loader branch.
     */
    public final int clazz;

    public Object firstObject;

    public Object secondObject;

    public DispatchRunnable(Object firstObject, int clazz, Object secondObject) {
        this.clazz = clazz;
        this.firstObject = firstObject;
        this.secondObject = secondObject;
    }

    /**
     * Gives clazz 5, so run only clears both object fields, which this constructor leaves null.
     */
    public DispatchRunnable() {
        this.clazz = 5;
    }

    @Override
    public final void run() {
        boolean live = false;
        switch (this.clazz) {
            case 0: {
                RoutingListener routingListener = (RoutingListener) this.firstObject;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.secondObject;
                // Acts only while a callback is set and the device differs from the last routed
                // one, so repeated notices for the same device change nothing.
                if (routingListener.callback != null) {
                    CapabilitiesReceiver receiver = routingListener.owner.sink.capabilitiesReceiver;
                    if (receiver != null && !audioDeviceInfo.equals(receiver.routedDevice)) {
                        receiver.routedDevice = audioDeviceInfo;
                        Context context = receiver.context;
                        AudioAttributesHolder attributes = receiver.attributes;
                        List devices = receiver.currentDevices();
                        // Registering a null receiver returns the current sticky HDMI plug intent
                        // without registering anything, and that intent feeds the new
                        // capabilities.
                        receiver.onCapabilitiesChanged(AudioCapabilities.fromIntent(context, context.registerReceiver(null, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG)), attributes, audioDeviceInfo, devices));
                    }
                }
                return;
            }
            case 1: {
                GuardedRunnable guarded = (GuardedRunnable) this.firstObject;
                DispatchRunnable dispatchRunnable = (DispatchRunnable) this.secondObject;
                guarded.checker.verify();
                GuardState state = guarded.state;
                // The reset and the nested run both hold state.lock, so code that synchronizes on
                // it sees them as one step.
                synchronized (state.lock) {
                    state.reset();
                    dispatchRunnable.run();
                }
                return;
            }
            case 2: {
                RequestProcessor processor = (RequestProcessor) this.firstObject;
                ProcessRequest request = (ProcessRequest) this.secondObject;
                ProcessorConfig config = processor.config;
                processor.result.set(processor.process(request, config, 0));
                return;
            }
            case 3: {
                PendingTask task = (PendingTask) this.firstObject;
                try {
                    // Checked exceptions go to setException as they are; other throwables, such as
                    // Errors, are first wrapped in a RuntimeException.
                    task.setResult(((Callable) this.secondObject).call());
                } catch (Exception e) {
                    task.setException(e);
                } catch (Throwable th) {
                    task.setException(new RuntimeException(th));
                }
                return;
            }
            case 4: {
                HsdpClient client = (HsdpClient) this.firstObject;
                Bundle bundle = (Bundle) this.secondObject;
                try {
                    if (false) {
                        throw (DeadObjectException) null;
                    }
                    HsdpService service = (HsdpService) client.connection.service;
                    if (service != null) {
                        SessionCallback callback = client.callback;
                        BaseBinderProxy proxy = (HsdpServiceProxy) service;
                        Parcel parcel = proxy.obtainRequest();
                        // The parcel holds a presence marker 1, then the bundle, then the callback
                        // binder or an explicit null.
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                        if (callback == null) {
                            parcel.writeStrongBinder(null);
                        } else {
                            parcel.writeStrongBinder(callback);
                        }
                        // One-way transaction with code 4; binder failures are caught below and
                        // only logged.
                        proxy.sendOneway(parcel, 4);
                    }
                } catch (DeadObjectException e) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e);
                } catch (RemoteException e) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.endSession", e);
                }
                return;
            }
            case 5:
                this.firstObject = null;
                this.secondObject = null;
                return;
            case 6:
                ((EventSink) this.firstObject).accept((Event) this.secondObject);
                return;
            default: {
                ProgressiveLoader loader = (ProgressiveLoader) this.firstObject;
                SeekMap seekMap = (SeekMap) this.secondObject;
                // When header metadata is present, the loader switches to an unseekable map with
                // the unset-duration sentinel, Long.MIN_VALUE + 1; otherwise it keeps the given
                // map, though the duration below is always read from the given map.
                loader.seekMap = loader.headerMetadata == null ? seekMap : new UnseekableSeekMap(-9223372036854775807L, 0L);
                loader.durationUs = seekMap.getDurationUs();
                // Live means the stream length is unknown and the map reports that same sentinel
                // duration; live loads get data type 7 and all others get 1.
                if (!loader.lengthKnown && seekMap.getDurationUs() == -9223372036854775807L) {
                    live = true;
                }
                loader.live = live;
                loader.dataType = live ? 7 : 1;
                // A loader that is already prepared reports the new duration to its listener;
                // otherwise preparation may now go ahead.
                if (loader.prepared) {
                    loader.listener.onDurationChanged(loader.durationUs, seekMap, live);
                } else {
                    loader.prepareIfReady();
                }
                return;
            }
        }
    }
}
