/*
 * Runs the device's motion sensors on a dedicated HandlerThread between start and stop. start
 * registers one ImuSensorListener for each requested stream the device has, and passes this object
 * to each listener so it can reach the shared maps and the emitter. A non-null registration list
 * marks the running state. Because start and stop are synchronized, one finishes before the other
 * begins, and stop undoes exactly the registrations that succeeded.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers one ImuSensorListener per requested stream on a background thread, keeps per-stream
 * counts and rate windows, and hands every sample to the emitter.
 */
public final class SensorAcquisition {
    public final Context context;
    public final Function1 emitter;
    /**
     * This and the next three maps are given to the listeners through this object and are emptied
     * at each start; ConcurrentHashMap lets the sensor thread write them while other threads read.
     */
    public final ConcurrentHashMap sampleCounts;
    public final ConcurrentHashMap latestSamples;
    public final ConcurrentHashMap windowCounts;
    public final ConcurrentHashMap windowStartNs;
    /**
     * Null while stopped, and the running flag that both start and stop test; volatile, so a read
     * made outside the synchronized methods sees the list last published.
     */
    public volatile List<ImuSensorListener> registration;
    public HandlerThread thread;

    public SensorAcquisition(Context context, Function1 emitter) {
        this.context = context;
        this.emitter = emitter;
        this.sampleCounts = new ConcurrentHashMap();
        this.latestSamples = new ConcurrentHashMap();
        this.windowCounts = new ConcurrentHashMap();
        this.windowStartNs = new ConcurrentHashMap();
    }

    /**
     * rates maps each stream to its sampling period in microseconds, 0 meaning as fast as the
     * sensor allows. Streams the device lacks are skipped; a second start is ignored until stop.
     */
    public final synchronized void start(Map<SensorType, Integer> rates) {
        // A second start returns here even if its rates differ; stop must run first.
        if (this.registration != null) {
            return;
        }
        // getSystemService can return null, and then every stream is skipped below, leaving an
        // empty but non-null registration.
        SensorManager manager = this.context.getSystemService(SensorManager.class);
        // The maps are cleared before any listener exists, so values from the previous run cannot
        // be mixed with the new one.
        this.sampleCounts.clear();
        this.latestSamples.clear();
        this.windowCounts.clear();
        this.windowStartNs.clear();
        HandlerThread sensorThread = new HandlerThread("imu-sensors");
        sensorThread.start();
        // getLooper waits until the started thread has a looper; with this handler, sensor
        // callbacks run on that thread and not on the main thread.
        Handler handler = new Handler(sensorThread.getLooper());
        List<ImuSensorListener> listeners = new ArrayList<>();
        for (Map.Entry<SensorType, Integer> entry : rates.entrySet()) {
            // SensorCatalog.androidType throws IllegalArgumentException for a stream it does not
            // map, which aborts start before registration is set.
            Sensor sensor = manager != null ? manager.getDefaultSensor(SensorCatalog.androidType(entry.getKey())) : null;
            if (sensor == null) {
                continue;
            }
            ImuSensorListener listener = new ImuSensorListener(this, entry.getKey());
            // The value is the sampling period in microseconds, a hint to the system: for {ACC: 0,
            // GYR: 5000}, ACC runs as fast as possible and GYR about every 5 ms (200 Hz). A
            // listener whose registration fails is not kept, so stop never unregisters it.
            if (manager.registerListener(listener, sensor, entry.getValue().intValue(), handler)) {
                listeners.add(listener);
            }
        }
        this.thread = sensorThread;
        // Assigned last, so the running state becomes visible only after the thread field is set.
        this.registration = listeners;
    }

    public final synchronized void stop() {
        List<ImuSensorListener> listeners = this.registration;
        if (listeners == null) {
            return;
        }
        SensorManager manager = this.context.getSystemService(SensorManager.class);
        for (ImuSensorListener listener : listeners) {
            // Each listener is removed from every sensor it was registered for.
            manager.unregisterListener(listener);
        }
        this.registration = null;
        // Listeners are unregistered before the looper quits, so no new samples are posted to a
        // finished thread; quitSafely still delivers messages already due.
        this.thread.quitSafely();
        this.thread = null;
    }
}
