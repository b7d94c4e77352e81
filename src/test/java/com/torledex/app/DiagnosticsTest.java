/*
 * Checks IMU capture on the diagnostics screen against fake phone sensors. Before each test an
 * accelerometer, a game rotation vector and a step counter are added to Robolectric's sensor
 * manager, so the app finds them when it registers listeners. The first test reaches the screen
 * through Settings, starts capture, pushes one event each to ACC and GRV, stops, and reads the
 * single session's inputs.jsonl. The second feeds recording configs straight to the session and
 * checks which sensor types get registered.
 */
package com.torledex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.v2.AndroidComposeTestRule_androidKt;
import androidx.test.core.app.ApplicationProvider;
import com.torledex.model.config.ConfigSet;
import com.torledex.model.config.RecordingConfig;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import unnamed.ImuSensorListener;
import unnamed.RecordingProfile;
import unnamed.SensorType;
import unnamed.SessionController;

/** Diagnostics: IMU capture from the phone's sensors, recorded as inputs of a diagnostic session. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w820dp-h400dp-land")
public class DiagnosticsTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(EmptyCoroutineContext.INSTANCE);

    private final Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor grv = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR);
    private final Sensor step = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
    private ShadowSensorManager sensors;

    @Before
    public void addSensors() {
        // The app's own SensorManager from the application context, so the sensors added here are
        // the ones the app sees, and the listeners it registers can be read back.
        sensors = Shadow.extract(ApplicationProvider.getApplicationContext().getSystemService(SensorManager.class));
        sensors.addSensor(acc);
        sensors.addSensor(grv);
        sensors.addSensor(step);
    }

    private SemanticsNodeInteraction node(String text) {
        return FindersKt.onAllNodesWithText(compose, text, false, false, false).get(0);
    }

    private void tap(SessionController session, String text) throws Exception {
        ActionsKt.performClick(node(text));
        AppDriver.settle(compose, session, 100);
    }

    @Test
    public void samplesFromAccAndGrvAreRecordedInInputs() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SessionController session = AppDriver.session(activity);
        // The clock still advances on its own here, so waitForIdle is enough until capture starts.
        compose.waitForIdle();
        ActionsKt.performClick(node("Settings"));
        compose.waitForIdle();
        // Scrolls first: the Diagnostics entry may lie outside the visible part of the settings
        // list.
        ActionsKt.performScrollTo(node("Diagnostics"));
        ActionsKt.performClick(node("Diagnostics"));
        compose.waitForIdle();
        // Start runs the controller loop, so from here the clock is driven by AppDriver.settle.
        compose.getMainClock().setAutoAdvance(false);
        tap(session, "Start ACC/GYR/GRV/LIN");
        // Starting registers exactly two listeners; the two events below go to the ACC and GRV
        // sensors with timestamps of 1 000 and 2 000 ns.
        assertEquals(2, sensors.getListeners().size());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc).setValues(new float[] {0.25f, 9.75f, -0.5f}).setTimestamp(1_000L).build(), acc);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(grv).setValues(new float[] {0.5f, 0.5f, 0f}).setTimestamp(2_000L).build(), grv);
        AppDriver.settle(compose, session, 200);
        tap(session, "Stop");
        // Stop unregisters every listener and clears the source's registration to null.
        assertTrue(sensors.getListeners().isEmpty());
        assertNull(session.imuSource.registration);
        // More clock after stop lets the session finish before its directory is listed.
        AppDriver.settle(compose, session, 200);
        // listFiles with File::isDirectory skips plain files; exactly one session directory is
        // expected.
        File[] dirs = new File(activity.getFilesDir(), "sessions").listFiles(File::isDirectory);
        assertEquals(1, dirs.length);
        String inputs = new String(Files.readAllBytes(new File(dirs[0], "inputs.jsonl").toPath()));
        assertTrue(inputs, inputs.contains("\"imu:ACC\"") && inputs.contains("[0.25,9.75,-0.5]"));
        // GRV as a w,x,y,z quaternion, w derived from the unit length (values are written as floats).
        assertTrue(inputs, inputs.contains("\"imu:GRV\"") && inputs.contains("[" + (float) Math.sqrt(0.5) + ",0.5,0.5,0.0]"));
    }

    @Test
    public void rateOutsideTheRangeIsRefusedAndStepNeedsItsStream() throws Exception {
        SessionController session = AppDriver.session(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecordingConfig base = session.config.recording;
        // Rates 0 and 1001 both fail validation with the same single message, so the accepted
        // range lies between them.
        assertEquals(List.of("imuRateHz out of range"), diagnostic(base, 0, false).validate());
        assertEquals(List.of("imuRateHz out of range"), diagnostic(base, 1001, false).validate());

        // Replaces only the recording part of the config. Rate 5000 lies outside the range, yet
        // with the step flag off, start registers ACC alone, although STEP is in the sensor list.
        session.applyConfig(ConfigSet.copy$default(session.config, null, null, null, diagnostic(base, 5000, false), 7));
        session.startAcquisition();
        assertEquals(List.of(SensorType.ACC), types(session));
        session.stopAcquisition("test");

        session.applyConfig(ConfigSet.copy$default(session.config, null, null, null, diagnostic(base, 0, true), 7));
        session.startAcquisition();
        assertEquals(List.of(SensorType.ACC, SensorType.STEP), types(session));
    }

    /**
     * Lists the sensorType of each registered listener in iteration order; registration must be
     * non-null, so acquisition has to be running.
     */
    private static List<SensorType> types(SessionController session) {
        List<SensorType> types = new ArrayList<>();
        for (ImuSensorListener listener : session.imuSource.registration) {
            types.add(listener.sensorType);
        }
        return types;
    }

    /**
     * Copies every field of r except profile, sensor list, rate and the last two flags: the
     * profile becomes DIAGNOSTIC, the sensors ACC and STEP, and step is the last argument.
     */
    private static RecordingConfig diagnostic(RecordingConfig r, int rateHz, boolean step) {
        return new RecordingConfig(r.version, r.enabled, RecordingProfile.DIAGNOSTIC, r.inputQueueCapacity, r.loggerQueueCapacity,
                r.retainUnpinnedSessions, r.maxSessionBytes, r.gameCsvDecimation, List.of("ACC", "STEP"), rateHz, false, step);
    }
}
