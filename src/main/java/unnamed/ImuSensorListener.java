/*
 * Turns Android sensor callbacks for one SensorType into samples pushed to a shared
 * SensorAcquisition hub. Each event is timestamped on arrival with elapsedRealtimeNanos, and its
 * values are converted to doubles; for the two rotation types they are reordered to (w, x, y, z).
 * The hub's concurrent maps are then updated: a cumulative per-type AtomicLong, a per-type window
 * start and count used to publish a rate about once per second, and the latest RateSample. Finally
 * an ImuObservation, with a unit label chosen by type ordinal, is wrapped with the arrival time in
 * an ImuSample and passed to the hub's emitter.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;

import com.torledex.model.input.ImuObservation;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class ImuSensorListener implements SensorEventListener {
    public final SensorType sensorType;
    public final SensorAcquisition sampleHub;

    public ImuSensorListener(SensorAcquisition sampleHub, SensorType sensorType) {
        this.sampleHub = sampleHub;
        this.sensorType = sensorType;
    }

    /**
     * Accuracy changes are ignored here; each event's own accuracy is copied into its observation
     * instead.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        SensorAcquisition hub = this.sampleHub;
        ConcurrentHashMap sampleCounts = hub.sampleCounts;
        // A null event throws NullPointerException here, before any map is touched.
        event.getClass();
        long now = SystemClock.elapsedRealtimeNanos();
        float[] rawValues = event.values;
        rawValues.getClass();
        // The values are copied first, so later steps never read the platform's event array again.
        float[] copy = Arrays.copyOf(rawValues, rawValues.length);
        List values = new ArrayList(copy.length);
        for (float f : copy) {
            values.add(Double.valueOf((double) f));
        }
        SensorType type = this.sensorType;
        int ordinal = type.ordinal();
        List finalValues;
        // Rotation sensors are reported as (w, x, y, z); w is derived when the event omits it
        if (ordinal == 2 || ordinal == 5) {
            double w;
            // With only x, y and z present, w is taken as sqrt(1 - x² - y² - z²), clamped at 0 so
            // rounding cannot give NaN; for example x=0.6, y=0, z=0 gives w=0.8. With four or more
            // values, the fourth is w and any further values are dropped. Fewer than three values
            // throws IndexOutOfBoundsException.
            if (values.size() >= 4) {
                w = ((Number) values.get(3)).doubleValue();
            } else {
                double x = ((Number) values.get(0)).doubleValue();
                double xx = x * ((Number) values.get(0)).doubleValue();
                double y = ((Number) values.get(1)).doubleValue();
                double yy = xx + (y * ((Number) values.get(1)).doubleValue());
                double z = ((Number) values.get(2)).doubleValue();
                double wSquared = 1.0d - (yy + (z * ((Number) values.get(2)).doubleValue()));
                w = Math.sqrt(wSquared < 0.0d ? 0.0d : wSquared);
            }
            Double[] elements = new Double[4];
            elements[0] = w;
            elements[1] = (Double) values.get(0);
            elements[2] = (Double) values.get(1);
            elements[3] = (Double) values.get(2);
            finalValues = CollectionsKt.listOf(elements);
        } else {
            finalValues = values;
        }
        // get followed by putIfAbsent lets concurrent first events of one type share a single
        // counter, since whichever AtomicLong won the race is the one incremented.
        Object atomicLongObj = sampleCounts.get(type);
        if (atomicLongObj == null) {
            AtomicLong newLong = new AtomicLong();
            Object oldLong = sampleCounts.putIfAbsent(type, newLong);
            if (oldLong != null) {
                atomicLongObj = oldLong;
            } else {
                atomicLongObj = newLong;
            }
        }
        ((AtomicLong) atomicLongObj).incrementAndGet();
        ConcurrentHashMap latestSamples = hub.latestSamples;
        ConcurrentHashMap windowCounts = hub.windowCounts;
        ConcurrentHashMap windowStartNs = hub.windowStartNs;
        // The same race-tolerant pattern opens the window: the first event's arrival time becomes
        // the window start.
        Object startNsObj = windowStartNs.get(type);
        if (startNsObj == null) {
            Object newStart = now;
            Object oldStart = windowStartNs.putIfAbsent(type, newStart);
            if (oldStart != null) {
                newStart = oldStart;
            }
            startNsObj = newStart;
        }
        Long windowStartNsValue = (Long) startNsObj;
        Integer countObj = (Integer) windowCounts.get(type);
        // The count includes this event, so 49 earlier events in the window make 50.
        int currentCount = 1;
        if (countObj != null) {
            currentCount += countObj.intValue();
        }
        long windowDurationNs = 0L;
        // Once a window of at least one second has passed, publish a fresh rate and start a new window
        if (now - windowStartNsValue >= 1000000000L) {
            // The rate is events in the window divided by elapsed seconds; 50 events over 1.25e9
            // ns gives 40 Hz. The count is reset to 0, not 1, so the event that closes a window is
            // not counted in the next one.
            double rateHz = ((double) currentCount) * 1.0E9d / ((double) (now - windowStartNsValue));
            AtomicLong counterObj = (AtomicLong) sampleCounts.get(type);
            long cumulativeCount = 0L;
            if (counterObj != null) {
                cumulativeCount = counterObj.get();
            }
            latestSamples.put(type, new RateSample(type, rateHz, cumulativeCount, finalValues));
            windowStartNs.put(type, now);
            windowCounts.put(type, 0);
        } else {
            // Inside a window, the count is stored. Once a rate exists, the latest sample is
            // refreshed with the current values and cumulative count but keeps the previous rate.
            // Before the first window closes, no RateSample is published.
            windowCounts.put(type, currentCount);
            RateSample previous = (RateSample) latestSamples.get(type);
            if (previous != null) {
                AtomicLong counterObj = (AtomicLong) sampleCounts.get(type);
                long cumulativeCount = (counterObj != null) ? counterObj.get() : windowDurationNs;
                latestSamples.put(type, new RateSample(previous.type, previous.rateHz, cumulativeCount, finalValues));
            }
        }
        Function1 emitter = hub.emitter;
        ImuObservation.Companion.getClass();
        String unit;
        // Unit labels are keyed by ordinal, so reordering the SensorType constants changes the
        // labels.
        switch (type.ordinal()) {
            case 0:
            case 3:
            case 4:
                unit = "m/s2";
                break;
            case 1:
                unit = "rad/s";
                break;
            case 2:
            case 5:
                unit = "quat(w,x,y,z)";
                break;
            case 6:
                unit = "uT";
                break;
            case 7:
                unit = "hPa";
                break;
            case 8:
                unit = "count";
                break;
            default:
                // A sensor type outside the table is a programming error.
                throw new NoWhenBranchMatchedException();
        }
        // event.timestamp keeps the sensor's own clock, while the arrival time taken earlier
        // travels alongside it in the ImuSample.
        ImuObservation observation = new ImuObservation(type, event.timestamp, finalValues, event.accuracy, unit);
        emitter.invoke(new ImuSample(observation, now));
    }
}
