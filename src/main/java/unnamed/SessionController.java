/*
 * Wires an Android activity's config, preferences, recording and ARCore session into one
 * controller. The constructor loads config and prefs from two JsonFileStores, falling back to
 * defaults, then builds the game coordinator that the controller loop and metadata collector take,
 * while the IMU source and AR host get callbacks into this object. Config edits are diffed section
 * by section, and each change becomes a numbered ConfigChange that post stamps with the realtime
 * clock and the AR session epoch before queueing it on the coordinator. Lifecycle calls resume the
 * AR session and start or stop IMU and metadata capture according to the recording config.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;
import com.torledex.app.R;
import com.torledex.app.session.AppPrefs;
import com.torledex.bridge.record.SessionMeta;
import com.torledex.model.config.BridgeConfig;
import com.torledex.model.config.ConfigSet;
import com.torledex.model.config.ControllerConfig;
import com.torledex.model.config.PongConfig;
import com.torledex.model.config.RecordingConfig;
import com.torledex.model.input.AcquisitionStarted;
import com.torledex.model.input.AcquisitionStopped;
import com.torledex.model.input.AppForeground;
import com.torledex.model.input.ConfigChange;

import java.io.File;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

// Holds the persisted config and prefs, the recorder with its IMU and metadata sources, and the AR session host.
// applyConfig and setControllerMode diff the config and post a ConfigChange for each changed scope.
public final class SessionController {

    public final StatusBroadcaster lifecycle;

    public final Activity activity;

    public final JsonFileStore configStore;

    public final JsonFileStore prefsStore;

    public ConfigSet config; // current persisted config; changed via applyConfig / setControllerMode

    public int frameCount;

    public volatile AppPrefs prefs;
    public final GameCoordinator recorder;
    public final ControllerLoop controllerLoop;
    public final MetadataCollector metadataSource;
    public final SensorAcquisition imuSource;
    public boolean running;
    public Integer retryCount;
    public volatile Skin timeline;
    public volatile Function1 sink;
    /**
     * Keys are ConfigKind scopes; each AtomicInteger is created on that scope's first change.
     */
    public final HashMap changeCounts; // per-scope change counters
    /**
     * Holds the latest AR host status; startAcquisition reads its cameraNote, and a null status
     * records "n/a".
     */
    public final AtomicReference<ArHostStatus> sessionRef;
    public final AtomicReference<ArFrameSample> frameRef;
    public final AtomicLong clockOffset;
    public final ArSessionHost arHost; // ARCore session host

    public volatile String statusNote;
    public SessionController(Activity activity) {
        this.activity = activity;
        StatusBroadcaster lifecycle2 = new StatusBroadcaster();
        this.lifecycle = lifecycle2;
        // The two stores differ only in the integer argument; the reads below show configStore
        // holds the ConfigSet and prefsStore the AppPrefs.
        this.configStore = new JsonFileStore(activity, 1);
        this.prefsStore = new JsonFileStore(activity, 0);
        File configFile = this.configStore.file;
        ConfigSet config2;
        if (configFile.isFile()) {
            Object decoded;
            // Any Throwable from reading or decoding becomes a Result failure instead of
            // propagating, so a corrupt or unreadable file does not abort construction.
            try {
                Json json = JsonHolder.json;
                String text = FilesKt.readText(configFile, Charsets.UTF_8);
                SerializersModule module = json.getSerializersModule();
                decoded = (ConfigSet) json.decodeFromString(ConfigSet.Companion.serializer(), text);
            } catch (Throwable th) {
                decoded = ResultKt.createFailure(th);
            }
            // A failed decode becomes null and falls through to a default ConfigSet below, just as
            // a missing file does.
            config2 = (ConfigSet) (decoded instanceof Result.Failure ? null : decoded);
            // a stored config that fails validation is replaced by the defaults
            if (config2 != null && !config2.validate().isEmpty()) {
                config2 = null;
            }
            if (config2 == null) {
                config2 = new ConfigSet();
            }
        } else {
            config2 = new ConfigSet();
        }
        this.config = config2;
        File prefsFile = this.prefsStore.file;
        AppPrefs prefs2;
        if (prefsFile.isFile()) {
            Object decoded;
            try {
                Json json = JsonHolder.json;
                String text = FilesKt.readText(prefsFile, Charsets.UTF_8);
                SerializersModule module = json.getSerializersModule();
                decoded = (AppPrefs) json.decodeFromString(AppPrefs.Companion.serializer(), text);
            } catch (Throwable th) {
                decoded = ResultKt.createFailure(th);
            }
            // Prefs get no validation step: anything that decodes is used as is, and only a read
            // or decode failure yields a fresh AppPrefs.
            AppPrefs fallback = new AppPrefs();
            prefs2 = (AppPrefs) (decoded instanceof Result.Failure ? fallback : decoded);
        } else {
            prefs2 = new AppPrefs();
        }
        this.prefs = prefs2;
        // Starts with an empty timeline and a sink that discards every frame; both fields are
        // volatile, so a replacement written on one thread is seen by others.
        this.timeline = new Skin(0L, 15);
        this.sink = frame -> Unit.INSTANCE;
        PongConfig pongConfig = this.config.pong;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The pong engine is seeded with the loaded pong config and the current realtime clock,
        // then wrapped as a bridge source for the coordinator.
        BridgeAdapter pongSource = new BridgeAdapter(22, false);
        pongSource.target = new PongEngine(pongConfig, elapsedRealtimeNanos);
        // The coordinator must exist before the controller loop and metadata collector, which both
        // take it; it also receives the shared lifecycle broadcaster.
        this.recorder = new GameCoordinator(this.config, pongSource, this.lifecycle, new BridgeAdapter(2, this));
        this.controllerLoop = new ControllerLoop(this.recorder, () -> SystemClock.elapsedRealtimeNanos());
        this.metadataSource = new MetadataCollector(this.activity, this.recorder, this.lifecycle);
        // IMU samples are routed back to this controller's onImu through a Dispatcher bound to
        // this instance.
        Dispatcher onImu = new Dispatcher(1, this, SessionController.class, "onImu", "onImu(Lcom/torledex/app/sensors/ImuSample;)V", 0, 3);
        this.imuSource = new SensorAcquisition(this.activity, onImu);
        this.changeCounts = new HashMap();
        this.sessionRef = new AtomicReference<>(null);
        this.frameRef = new AtomicReference<>(null);
        // Frame and status callbacks from the AR host likewise route to onFrame and onStatus on
        // this instance.
        Dispatcher onFrame = new Dispatcher(1, this, SessionController.class, "onFrame", "onFrame(Lcom/torledex/app/ar/ArFrameSample;)V", 0, 1);
        Dispatcher onStatus = new Dispatcher(1, this, SessionController.class, "onStatus", "onStatus(Lcom/torledex/app/ar/ArHostStatus;)V", 0, 2);
        this.arHost = new ArSessionHost(this.activity, onFrame, onStatus);
        this.clockOffset = new AtomicLong(0L);
    }

    /**
     * Counters are kept per scope, so each scope numbers its own changes from 1: the first
     * CONTROLLER change posts sequence 1, the next posts 2, regardless of how many BRIDGE changes
     * came between.
     */
    public final void notifyChange(ConfigKind scope, String str) {
        AtomicInteger atomicInteger = (AtomicInteger) this.changeCounts.get(scope);
        if (atomicInteger == null) {
            atomicInteger = new AtomicInteger(0);
            this.changeCounts.put(scope, atomicInteger);
        }
        post(new ConfigChange(scope, atomicInteger.incrementAndGet(), str));
    }

    /**
     * Each of the four sections is compared by equals with the current config; only sections that
     * differ post a ConfigChange carrying that section encoded as JSON, in the order controller,
     * bridge, pong, recording.
     */
    public final void applyConfig(ConfigSet configSet) {
        ControllerConfig controllerConfig = configSet.controller;
        BridgeConfig bridgeConfig = configSet.bridge;
        PongConfig pongConfig = configSet.pong;
        RecordingConfig recordingConfig = configSet.recording;
        if (!Intrinsics.areEqual(controllerConfig, this.config.controller)) {
            Json json = JsonHolder.json;
            SerializersModule module = json.getSerializersModule();
            notifyChange(ConfigKind.CONTROLLER, json.encodeToString(ControllerConfig.Companion.serializer(), controllerConfig));
        }
        if (!Intrinsics.areEqual(bridgeConfig, this.config.bridge)) {
            Json json2 = JsonHolder.json;
            SerializersModule module2 = json2.getSerializersModule();
            notifyChange(ConfigKind.BRIDGE, json2.encodeToString(BridgeConfig.Companion.serializer(), bridgeConfig));
        }
        if (!Intrinsics.areEqual(pongConfig, this.config.pong)) {
            Json json3 = JsonHolder.json;
            SerializersModule module3 = json3.getSerializersModule();
            notifyChange(ConfigKind.PONG, json3.encodeToString(PongConfig.Companion.serializer(), pongConfig));
        }
        if (!Intrinsics.areEqual(recordingConfig, this.config.recording)) {
            Json json4 = JsonHolder.json;
            SerializersModule module4 = json4.getSerializersModule();
            notifyChange(ConfigKind.RECORDING, json4.encodeToString(RecordingConfig.Companion.serializer(), recordingConfig));
        }
        // The new config replaces the old one only after all diffs, so each comparison above sees
        // the previous value; this method does not write the config to its store.
        this.config = configSet;
    }

    /**
     * Stamps the event as a "ui" input: one realtime reading fills both timestamps, the sequence
     * number comes from the coordinator's shared command counter, and the current AR epoch ties it
     * to the session live when it was posted.
     */
    public final void post(InputPayload event) {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int epoch = this.arHost.epoch.get();
        GameCoordinator recorder = this.recorder;
        recorder.enqueueInput(new PendingInput("ui", recorder.commandCounter.incrementAndGet(), SourceClock.ELAPSED_REALTIME, elapsedRealtimeNanos, elapsedRealtimeNanos, epoch, event));
    }

    /**
     * With a session already started this only republishes host state; otherwise it creates a
     * session on first use and then resumes it. Whatever the outcome, AppForeground is posted at
     * the end.
     */
    public final void resumeArSession() {
        ArSessionHost host = this.arHost;
        if (host.sessionStarted) {
            host.publishState();
        } else {
            Session session = host.arSession;
            if (session == null) {
                // Zero is PackageManager.PERMISSION_GRANTED; without camera permission neither an
                // install nor a session is attempted and the host reports
                // CAMERA_PERMISSION_NEEDED.
                if (ContextCompat.checkSelfPermission(host.activity, Manifest.permission.CAMERA) == 0) {
                    try {
                        // The second argument is true only until installRequested is set, so after
                        // a first INSTALL_REQUESTED result the next resume calls with false.
                        ArCoreApk.InstallStatus requestInstall = ArCoreApk.getInstance().requestInstall(host.activity, !host.installRequested);
                        switch (requestInstall) {
                            case INSTALLED:
                                Session created = new Session(host.activity);
                                host.configureSession(created);
                                host.arSession = created;
                                // Each new session bumps the epoch, so inputs posted afterwards
                                // carry a different epoch from those of an earlier session.
                                host.epoch.incrementAndGet();
                                host.trackingStatus = ArHostState.READY;
                                host.statusText = "session created (epoch " + host.epoch.get() + ")";
                                session = created;
                                break;
                            // An install in progress leaves session null, so the state is
                            // published and resume is skipped until a later call.
                            case INSTALL_REQUESTED:
                                host.installRequested = true;
                                host.trackingStatus = ArHostState.ARCORE_INSTALL_REQUESTED;
                                host.statusText = "Google Play Services for AR install requested";
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    } catch (UnavailableUserDeclinedInstallationException e) {
                        host.trackingStatus = ArHostState.ARCORE_INSTALL_DECLINED;
                        host.statusText = "ARCore install declined";
                    } catch (UnavailableArcoreNotInstalledException e) {
                        host.trackingStatus = ArHostState.ARCORE_NOT_INSTALLED;
                        host.statusText = "ARCore not installed";
                    } catch (UnavailableApkTooOldException e) {
                        host.trackingStatus = ArHostState.ARCORE_NOT_INSTALLED;
                        host.statusText = "ARCore too old";
                    } catch (UnavailableSdkTooOldException e) {
                        host.trackingStatus = ArHostState.SESSION_ERROR;
                        host.statusText = "app SDK too old for installed ARCore";
                    } catch (UnavailableDeviceNotCompatibleException e) {
                        host.trackingStatus = ArHostState.UNSUPPORTED_DEVICE;
                        host.statusText = "device not compatible with ARCore";
                    } catch (Exception e) {
                        host.trackingStatus = ArHostState.SESSION_ERROR;
                        host.statusText = "session creation failed: " + e.getClass().getSimpleName() + ": " + e.getMessage();
                        Log.e("ArSessionHost", "session creation failed", e);
                    }
                } else {
                    host.trackingStatus = ArHostState.CAMERA_PERMISSION_NEEDED;
                    host.statusText = "camera permission not granted";
                }
            }
            // Session is null here when permission was missing, an install is pending or creation
            // failed; in each case the status set above is just published.
            if (session == null) {
                host.publishState();
            } else {
                try {
                    session.resume();
                    host.sessionStarted = true;
                    host.trackingStatus = ArHostState.READY;
                    host.statusText = "session resumed";
                } catch (CameraNotAvailableException e) {
                    host.trackingStatus = ArHostState.SESSION_ERROR;
                    host.statusText = StringUtils.concat("camera not available: ", e.getMessage());
                    Log.w("ArSessionHost", "resume failed", e);
                }
                host.glView.onResume();
                host.publishState();
            }
        }
        post(AppForeground.INSTANCE);
    }

    /**
     * In-memory prefs are replaced first and any write failure is swallowed, so the new prefs stay
     * in force for this run even if the file is not updated.
     */
    public final void savePrefs(AppPrefs appPrefs) {
        this.prefs = appPrefs;
        try {
            this.prefsStore.savePrefs(appPrefs);
        } catch (Throwable th) {
        }
    }

    /**
     * Does nothing when the mode is unchanged, so no ConfigChange is posted. Otherwise only the
     * mode is replaced. The bitmask arguments to the copy calls keep every other field from the
     * current config; the new config is written to configs.json.
     */
    public final void setControllerMode(TrackingSource mode) {
        ConfigSet current = this.config;
        ControllerConfig controller = current.controller;
        if (controller.source == mode) {
            return;
        }
        ConfigSet updated = this.config = ConfigSet.copy$default(current, ControllerConfig.copy(controller, mode, 0L, 0L, 0.0d, 0L, 0L, 0L, 0L, 0.0d, 0.0d, 0.0d, 131069), null, null, null, 14);
        Json json = JsonHolder.json;
        SerializersModule module = json.getSerializersModule();
        // The ConfigChange is posted before the save, so listeners learn of the new mode even when
        // the write below fails.
        notifyChange(ConfigKind.CONTROLLER, json.encodeToString(ControllerConfig.Companion.serializer(), updated.controller));
        // Like savePrefs: the mode stays in force when configs.json cannot be written.
        try {
            this.configStore.saveConfigs(updated);
        } catch (java.io.IOException e) {
        }
    }

    /**
     * Runs only with recording enabled and a pong time scale not above 2.0; otherwise the call
     * does nothing. Metadata capture is queued first, then IMU capture starts for the diagnostic
     * profile.
     */
    public final void startAcquisition() {
        Context context = this.activity;
        ConfigSet config2 = this.config;
        if (config2.recording.enabled) {
            if (!(config2.pong.timeScale > 2.0d)) {
                ArHostStatus arState = (ArHostStatus) this.sessionRef.get();
                Object packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (Throwable th) {
                    packageInfo = ResultKt.createFailure(th);
                }
                // A failed lookup of this app's package leaves pInfo null, which records the app
                // version as "unknown".
                PackageInfo pInfo = (PackageInfo) (packageInfo instanceof Result.Failure ? null : packageInfo);
                ConfigSet snapshot = this.config;
                Pair sdkPair = new Pair("arcoreSdk", "1.54.0");
                Object arcoreVersion;
                try {
                    // A missing ARCore package ends in the failure branch and is recorded as "not
                    // installed"; an installed one with no versionName becomes "?".
                    arcoreVersion = context.getPackageManager().getPackageInfo("com.google.ar.core", 0).versionName;
                    if (arcoreVersion == null) {
                        arcoreVersion = "?";
                    }
                } catch (Throwable th) {
                    arcoreVersion = ResultKt.createFailure(th);
                }
                String arcoreApk = (String) (arcoreVersion instanceof Result.Failure ? "not installed" : arcoreVersion);
                Pair apkPair = new Pair("arcoreApk", arcoreApk);
                String cameraConfig;
                if (arState == null || (cameraConfig = arState.cameraNote) == null) {
                    cameraConfig = "n/a";
                }
                Map arcoreInfo = MapsKt.mapOf(sdkPair, apkPair, new Pair("cameraConfig", cameraConfig));
                String appVersion;
                if (pInfo == null || (appVersion = pInfo.versionName) == null) {
                    appVersion = "unknown";
                }
                String string = context.getString(R.string.git_revision);
                MetadataCollector collector = this.metadataSource;
                // Metadata is built only when the collector holds no recorder, so a repeated start
                // while one is held queues nothing new.
                if (collector.recorder.get() == null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    boolean dirty = string.endsWith("-dirty");
                    int sdkInt = Build.VERSION.SDK_INT;
                    String soc;
                    // Build.SOC_MODEL exists only from API 31, so older devices, or a null model,
                    // record an empty string.
                    if (sdkInt < 31 || (soc = Build.SOC_MODEL) == null) {
                        soc = "";
                    }
                    String property = System.getProperty("java.vm.version");
                    String runtime = property == null ? "" : property;
                    Map deviceInfo = MapsKt.mapOf(new Pair("model", Build.MODEL), new Pair("manufacturer", Build.MANUFACTURER), new Pair("device", Build.DEVICE), new Pair("buildId", Build.DISPLAY), new Pair("androidRelease", Build.VERSION.RELEASE), new Pair("sdkInt", String.valueOf(sdkInt)), new Pair("securityPatch", Build.VERSION.SECURITY_PATCH), new Pair("soc", soc), new Pair("runtime", runtime));
                    // The LinkedHashMap keeps device keys first and ARCore keys after them, in
                    // insertion order.
                    LinkedHashMap environment = new LinkedHashMap(deviceInfo);
                    environment.putAll(arcoreInfo);
                    Iterable sensors = SensorCatalog.describe(collector.context).entrySet();
                    int sensorCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sensors, 10));
                    LinkedHashMap linkedHashMap = new LinkedHashMap(sensorCapacity < 16 ? 16 : sensorCapacity);
                    for (Map.Entry entry : (Iterable<Map.Entry>) sensors) {
                        SensorType key = (SensorType) entry.getKey();
                        SensorInfo value = (SensorInfo) entry.getValue();
                        // Each sensor becomes one pipe-separated string; the max rate comes from
                        // minDelayUs, e.g. 5000 µs gives 1000000 / 5000 = 200, formatted "200",
                        // while 0 or less gives 0.
                        linkedHashMap.put(key.name(), value.name + "|" + value.vendor + "|maxRateHz=" + String.format("%.0f", Double.valueOf(value.minDelayUs > 0 ? 1000000.0d / value.minDelayUs : 0.0d)) + "|range=" + value.maxRange + "|res=" + value.resolution);
                    }
                    RecordingProfile recordingMode = snapshot.recording.profile;
                    Object bootId;
                    try {
                        // The kernel boot id is read and trimmed; any read failure records
                        // "unknown".
                        bootId = StringsKt.trim((CharSequence) FilesKt.readText(new File("/proc/sys/kernel/random/boot_id"), Charsets.UTF_8)).toString();
                    } catch (Throwable th) {
                        bootId = ResultKt.createFailure(th);
                    }
                    String bootIdText = (String) (bootId instanceof Result.Failure ? "unknown" : bootId);
                    DateTimeFormatter dateTimeFormatter = SessionIds.FORMATTER;
                    UUID uuid = UUID.randomUUID();
                    // The session id is the formatted start time, a dash and a random UUID; the
                    // same millisecond value also yields the ISO startedAt string.
                    String sessionId = dateTimeFormatter.format(Instant.ofEpochMilli(currentTimeMillis)) + "-" + uuid;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    String startedAt = DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(currentTimeMillis));
                    SessionMeta meta = new SessionMeta(appVersion, string, dirty, environment, linkedHashMap, snapshot, recordingMode, bootIdText, sessionId, elapsedRealtimeNanos, startedAt);
                    GameCoordinator recorder = collector.coordinator;
                    SwitchLambda task = new SwitchLambda(collector, meta, 28);
                    // The metadata start is not run here; it is added as a task to the
                    // coordinator's pendingTasks list.
                    recorder.pendingTasks.add(task);
                }
                RecordingConfig recordingConfig = this.config.recording;
                // IMU capture starts only for the DIAGNOSTIC profile and only when no sensor
                // registration is active.
                if (recordingConfig.profile == RecordingProfile.DIAGNOSTIC) {
                    SensorAcquisition acquisition = this.imuSource;
                    if (acquisition.registration == null) {
                        // One sampling period in microseconds is shared by all streams: fastestImu
                        // gives 0, otherwise the rate is clamped to 1..1000 Hz, e.g. 200 Hz gives
                        // 1000000 / 200 = 5000, and 5000 Hz is clamped to 1000, giving 1000.
                        int i = recordingConfig.fastestImu ? 0 : 1000000 / RangesKt.coerceIn(recordingConfig.imuRateHz, 1, 1000);
                        Iterable streamTypes = this.config.recording.diagnosticImuStreams;
                        List arrayList = new ArrayList();
                        Iterator it = streamTypes.iterator();
                        while (it.hasNext()) {
                            String streamName = (String) it.next();
                            Object parsed;
                            try {
                                // A name that is not a SensorType constant makes valueOf throw,
                                // and that stream is dropped without notice.
                                parsed = SensorType.valueOf(streamName);
                            } catch (Throwable th) {
                                parsed = ResultKt.createFailure(th);
                            }
                            if (parsed instanceof Result.Failure) {
                                parsed = null;
                            }
                            SensorType sensorType = (SensorType) parsed;
                            if (sensorType != null) {
                                arrayList.add(sensorType);
                            }
                        }
                        ArrayList arrayList2 = new ArrayList();
                        for (Object sensor : arrayList) {
                            // STEP streams are kept only when stepStreamEnabled is set; every
                            // other type passes.
                            if (!(((SensorType) sensor) == SensorType.STEP && !this.config.recording.stepStreamEnabled)) {
                                arrayList2.add(sensor);
                            }
                        }
                        int rateCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                        // Capacity is at least 16, and insertion order keeps the configured stream
                        // order in the map.
                        Map rates = new LinkedHashMap(rateCapacity < 16 ? 16 : rateCapacity);
                        Iterator it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            rates.put((SensorType) it2.next(), Integer.valueOf(i));
                        }
                        acquisition.start(rates);
                        // The label lists the kept streams comma-joined with no limit, e.g.
                        // "imu:STEP" for a lone step stream; an empty list still starts
                        // acquisition and posts "imu:".
                        post(new AcquisitionStarted("imu:" + CollectionsKt.joinToString(arrayList2, ",", "", "", -1, "...", null)));
                    }
                }
            }
        }
    }

    /**
     * IMU capture is stopped and AcquisitionStopped posted only if a registration is active, while
     * the metadata collector is told to stop with the same reason on every call.
     */
    public final void stopAcquisition(String str) {
        SensorAcquisition acquisition = this.imuSource;
        if (acquisition.registration != null) {
            acquisition.stop();
            post(new AcquisitionStopped("imu", str));
        }
        this.metadataSource.stop(str);
    }
}
