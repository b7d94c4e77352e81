/*
 * Translates the app's sensor streams into Android sensor type constants and reports the hardware
 * behind them. androidType is the single mapping that both SensorAcquisition.start and describe
 * use. describe asks the SensorManager for the default sensor of each stream and copies its
 * reported limits into a SensorInfo.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.LinkedHashMap;
import java.util.Map;

/** Maps the app's sensor streams to Android sensor types and describes those the device has. */
public final class SensorCatalog {
    private SensorCatalog() {
    }

    /**
     * Nine streams are mapped; any other constant throws with its name, so adding one to
     * SensorType requires a case here.
     */
    public static int androidType(SensorType type) {
        switch (type) {
            case ACC:
                return Sensor.TYPE_ACCELEROMETER;
            case GYR:
                return Sensor.TYPE_GYROSCOPE;
            case GRV:
                return Sensor.TYPE_GAME_ROTATION_VECTOR;
            case LIN:
                return Sensor.TYPE_LINEAR_ACCELERATION;
            case GRAV:
                return Sensor.TYPE_GRAVITY;
            case RV:
                return Sensor.TYPE_ROTATION_VECTOR;
            case MAG:
                return Sensor.TYPE_MAGNETIC_FIELD;
            case PRESS:
                return Sensor.TYPE_PRESSURE;
            case STEP:
                return Sensor.TYPE_STEP_COUNTER;
            default:
                throw new IllegalArgumentException(type.name());
        }
    }

    /** The default sensor of each stream the device has, in SensorType order. */
    public static Map<SensorType, SensorInfo> describe(Context context) {
        SensorManager manager = context.getSystemService(SensorManager.class);
        Map<SensorType, SensorInfo> result = new LinkedHashMap<>();
        // Without a SensorManager the result is an empty map, never null.
        if (manager == null) {
            return result;
        }
        for (SensorType type : SensorType.values()) {
            Sensor sensor = manager.getDefaultSensor(androidType(type));
            if (sensor != null) {
                // getMinDelay is in microseconds and is 0 for sensors that do not stream at a
                // fixed rate.
                result.put(type, new SensorInfo(sensor.getName(), sensor.getVendor(), sensor.getMinDelay(), sensor.getMaximumRange(), sensor.getResolution()));
            }
        }
        return result;
    }
}
