@file:JvmName("AppRoot")

package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.torledex.app.game.GameSetup
import com.torledex.app.game.PlayMode
import com.torledex.app.game.SaveBookStore
import com.torledex.app.game.SessionStore
import com.torledex.app.game.SetupStore
import com.torledex.model.game.PlayerProfile
import com.torledex.model.input.PermissionResult
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * The app's content. The session, stores and LAN live as long as the activity; the screen is the
 * one for the top of the back stack (GameScreenContent), in the app theme.
 */
@Composable
fun AppRoot(activity: ComponentActivity) {
    val files = activity.filesDir
    val session = remember { SessionController(activity) }
    val maps = remember { GameRepository(File(files, "maps")) }
    val engine = remember {
        GameEngine(session, maps, SaveBookStore(File(files, "saves")), SetupStore(File(files, "setups")), SessionStore(File(files, "runs")))
    }
    val lanManager = remember { LanManager(activity, session, engine) }
    val profileStore = remember { PlayerProfileStore(File(files, "players")) }
    // A finished game's frame goes to the active player's stats.
    remember { session.sink = CallbackSwitch(10, profileStore) }

    val backStack = remember { mutableStateListOf(FlowStep.HOME) }
    val safetyAccepted = remember { mutableStateOf(false) }
    val pendingStep = remember { mutableStateOf<FlowStep?>(null) }
    val pendingTask = remember { mutableStateOf<Function0<Unit>?>(null) }
    val mode = remember { mutableStateOf<PlayMode?>(null) }
    val returnStep = remember { mutableStateOf<FlowStep?>(null) }
    val role = remember { mutableStateOf<PlayMode?>(null) }
    val walkDialog = remember { mutableStateOf(false) }
    val selectedSetup = remember { mutableStateOf<GameSetup?>(null) }
    val prefs = remember { mutableStateOf(session.prefs) }
    val joinStatus = remember { mutableStateOf<String?>(null) }
    val connection = remember { mutableIntStateOf(0) }
    val saveSelection = remember { mutableStateOf<SaveSlotRef?>(null) }
    val hosts = remember { mutableStateOf(emptyList<FoundHost>()) }
    val address = remember { mutableStateOf("") }
    val chosenHost = remember { mutableStateOf<FoundHost?>(null) }
    val editedProfile = remember { mutableStateOf<PlayerProfile?>(null) }
    val profiles = remember { mutableIntStateOf(0) }
    val refresh = remember { mutableIntStateOf(0) }
    val cameraGranted = remember {
        mutableStateOf(ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
    }

    val step = backStack.last()
    val walking = prefs.value.control == InputMode.WALK
    // The AR camera runs on the calibration and AR test steps, and in a game with walking control.
    val tracking = step == FlowStep.CALIBRATION || step == FlowStep.AR_SPIKE || (step == FlowStep.GAME && walking)

    // The active player, read again when the players change, when the app comes back and on each
    // step (a finished game adds to the stats).
    val profile = remember(profiles.intValue, refresh.intValue, step) {
        val id = profileStore.readActiveId()
        profileStore.loadProfiles().firstOrNull { (it as PlayerProfile).id == id } as PlayerProfile?
    }
    SideEffect {
        if (profile != null) {
            session.timeline = Skin(
                Color(profile.primaryColor).value.toLong(), Color(profile.accentColor).value.toLong(), profile.paddleStyle,
                session.timeline.opponent,
            )
        }
    }

    val currentStep = remember { AtomicReference(step) }
    DisposableEffect(activity) {
        val observer = AppLifecycleHandler(currentStep, session, engine, lanManager)
        val refresher = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) refresh.intValue++ }
        activity.lifecycle.addObserver(observer)
        activity.lifecycle.addObserver(refresher)
        val cleanup = ArSessionCleanup(activity, observer, lanManager, session)
        onDispose {
            activity.lifecycle.removeObserver(refresher)
            cleanup.dispose()
        }
    }

    val cameraRequest = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        cameraGranted.value = granted
        session.post(PermissionResult(Manifest.permission.CAMERA, granted))
    }
    LaunchedEffect(tracking) {
        if (tracking && !cameraGranted.value) {
            cameraRequest.launch(Manifest.permission.CAMERA)
        }
    }
    // What AppLifecycleHandler does on resume, done again when the step changes while resumed.
    LaunchedEffect(step, tracking, cameraGranted.value) {
        currentStep.set(step)
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (tracking) {
                session.resumeArSession()
            }
            if (step == FlowStep.GAME || step == FlowStep.CALIBRATION) {
                session.controllerLoop.start()
            }
        }
    }

    // Back on a step without its own handler (the safety tips) cancels like their Cancel button.
    BackHandler(enabled = backStack.size > 1) {
        EditorCommand(pendingStep, pendingTask, backStack).invoke()
    }

    GameScreenContent(
        tracking, session, step, profile, walking, safetyAccepted, lanManager, engine, activity, cameraGranted, refresh, mode,
        backStack, pendingStep, returnStep, role, walkDialog, selectedSetup, pendingTask, prefs, joinStatus, connection,
        saveSelection, maps, hosts, address, chosenHost, profileStore, editedProfile, profiles, 1,
    ).invoke(currentComposer, 0)
}

/** A full-screen step: the content fills the screen inside the safe drawing insets, padded by 16. */
@Composable
fun ScreenFrame(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp)) {
        content()
    }
}

/** The safety tips, shown before walking with the phone; dismissing them cancels. */
@Composable
fun SafetyScreen(onCancel: () -> Unit, onConfirm: () -> Unit) {
    val tips = remember { DialogContent(3) as Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Unit> }
    val cancel = remember { DialogContent(7) as Function3<RowScope, androidx.compose.runtime.Composer, Int, Unit> }
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = { Button(onClick = onConfirm) { Text("I understand") } },
        dismissButton = { TextButton(onClick = onCancel) { cancel.invoke(this, currentComposer, 0) } },
        title = { Text("Walk safely") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                tips.invoke(this, currentComposer, 0)
            }
        },
    )
}

/** The join under way, or why it failed, at the bottom of the setup screen. */
@Composable
fun JoinNotice(status: String) {
    Box(Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp), contentAlignment = Alignment.BottomCenter) {
        Surface(shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.surface) {
            Text(status, Modifier.padding(horizontal = 16.dp, vertical = 10.dp), color = MaterialTheme.colorScheme.onSurface)
        }
    }
}
