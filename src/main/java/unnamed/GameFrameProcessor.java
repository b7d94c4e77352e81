/*
 * Runs once per display tick. It asks the playback loop for the frame at the current time and
 * feeds that frame and the visual preferences into the GameRenderer. It then derives UI effects
 * from the displayed GameFrameState: a short rejection message, a hit highlight that decays each
 * tick, a one-time game-over hand-off, pause commands to the GameEngine, a menu reset on phase
 * change, throttled Compose state updates and an fps figure. Stamps, latches and counters live in
 * the Ref holders and Compose states given to the constructor, so each call sees what the previous
 * call left.
 */
package unnamed;

import android.os.SystemClock;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Rect;

import com.torledex.model.game.DefenseRejected;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.Hit;

import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

public final class GameFrameProcessor implements Function1 {
   public final PlaybackControl $loop;
   public final GameRenderer $renderState;
   public final SessionController $frameSource;
   public final Float[] $speedThresholds;
   public final Ref.LongRef $lastStateStamp;
   public final Ref.LongRef $lastHitStamp;
   public final Ref.BooleanRef $gameOverLatch;
   public final GameEngine $pauseController;
   public final RegexPattern $phaseHolder;
   public final Ref.LongRef $lastPauseStamp;
   public final AtomicReference $poseSource;
   public final Ref.IntRef $frameIndex;
   public final Ref.LongRef $fpsWindowStart;
   public final MutableState $lifeCountFlow;
   public final MutableState $activeSetFlow;
   public final MutableState $messageFlow;
   public final MutableLongState $messageTimer;
   public final MutableState $menuFlow;
   public final MutableLongState $phaseTimer;
   public final MutableLongState $frameTimer;
   public final MutableState $stateFlow;
   public final MutableState $distanceFlow;
   public final MutableState $poseFlow;
   public final MutableState $anchorFlow;
   public final MutableState $fpsFlow;

   public GameFrameProcessor(PlaybackControl loop, GameRenderer renderState, SessionController frameSource, Float[] speedThresholds, Ref.LongRef lastStateStamp, Ref.LongRef lastHitStamp, Ref.BooleanRef gameOverLatch, GameEngine pauseController, RegexPattern phaseHolder, Ref.LongRef lastPauseStamp, AtomicReference poseSource, Ref.IntRef frameIndex, Ref.LongRef fpsWindowStart, MutableState lifeCountFlow, MutableState activeSetFlow, MutableState messageFlow, MutableLongState messageTimer, MutableState menuFlow, MutableLongState phaseTimer, MutableLongState frameTimer, MutableState stateFlow, MutableState distanceFlow, MutableState poseFlow, MutableState anchorFlow, MutableState fpsFlow) {
      this.$loop = loop;
      this.$renderState = renderState;
      this.$frameSource = frameSource;
      this.$speedThresholds = speedThresholds;
      this.$lastStateStamp = lastStateStamp;
      this.$lastHitStamp = lastHitStamp;
      this.$gameOverLatch = gameOverLatch;
      this.$pauseController = pauseController;
      this.$phaseHolder = phaseHolder;
      this.$lastPauseStamp = lastPauseStamp;
      this.$poseSource = poseSource;
      this.$frameIndex = frameIndex;
      this.$fpsWindowStart = fpsWindowStart;
      this.$lifeCountFlow = lifeCountFlow;
      this.$activeSetFlow = activeSetFlow;
      this.$messageFlow = messageFlow;
      this.$messageTimer = messageTimer;
      this.$menuFlow = menuFlow;
      this.$phaseTimer = phaseTimer;
      this.$frameTimer = frameTimer;
      this.$stateFlow = stateFlow;
      this.$distanceFlow = distanceFlow;
      this.$poseFlow = poseFlow;
      this.$anchorFlow = anchorFlow;
      this.$fpsFlow = fpsFlow;
   }

   @Override
   public final Object invoke(Object tick) {
      PlaybackControl loop = this.$loop;
      GameRenderer renderState = this.$renderState;
      SessionController frameSource = this.$frameSource;
      Float[] speedThresholds = this.$speedThresholds;
      Ref.LongRef lastStateStamp = this.$lastStateStamp;
      Ref.LongRef lastHitStamp = this.$lastHitStamp;
      Ref.BooleanRef gameOverLatch = this.$gameOverLatch;
      GameEngine pauseController = this.$pauseController;
      RegexPattern phaseHolder = this.$phaseHolder;
      Ref.LongRef lastPauseStamp = this.$lastPauseStamp;
      AtomicReference poseSource = this.$poseSource;
      Ref.IntRef frameIndex = this.$frameIndex;
      Ref.LongRef fpsWindowStart = this.$fpsWindowStart;
      State lifeCountFlow = this.$lifeCountFlow;
      State activeSetFlow = this.$activeSetFlow;
      MutableState messageFlow = this.$messageFlow;
      MutableLongState messageTimer = this.$messageTimer;
      MutableState menuFlow = this.$menuFlow;
      MutableLongState phaseTimer = this.$phaseTimer;
      MutableLongState frameTimer = this.$frameTimer;
      MutableState stateFlow = this.$stateFlow;
      MutableState distanceFlow = this.$distanceFlow;
      MutableState poseFlow = this.$poseFlow;
      MutableState anchorFlow = this.$anchorFlow;
      MutableState fpsFlow = this.$fpsFlow;
      long frameNs = SystemClock.elapsedRealtimeNanos();
      // seekTo returns two frame states and a double, which update takes together; the second
      // state is the one displayed and used below.
      Triple<GameFrameState, GameFrameState, Double> frame = loop.seekTo(frameNs);

      renderState.update(frame.getFirst(), frame.getSecond(), frame.getThird());

      renderState.colorTheme = frameSource.prefs.graphicsStyle;
      renderState.strokeStyle = frameSource.timeline;
      renderState.drawGrid = frameSource.prefs.scanlines;
      renderState.drawGlow = frameSource.prefs.glow;
      renderState.highlightedTowerId = (Integer) lifeCountFlow.getValue();
      renderState.rangeTowerIds = (Set) activeSetFlow.getValue();

      GameFrameState display = frame.getSecond();
      // Rect takes left, top, right, bottom: the top padding is speedThresholds[0], and the bottom
      // is index 2 in tower defense or sandbox play and index 1 otherwise.
      renderState.viewportPadding = new Rect(0.0F, speedThresholds[0], 0.0F,
            display.mode != GameMode.TOWER_DEFENSE && !display.sandbox ? speedThresholds[1] : speedThresholds[2]);

      long stamp = display.tick;
      // Keyed on the state's tick, so a message is raised once per new state even if invoke runs
      // several times for the same state.
      if (stamp != lastStateStamp.element) {
         lastStateStamp.element = stamp;
         // show the most recent rejection of this frame, first letter capitalized
         List events = display.events;
         ListIterator iterator = events.listIterator(events.size());
         DefenseRejected rejected = null;
         while (iterator.hasPrevious()) {
            Object event = iterator.previous();
            if (event instanceof DefenseRejected) {
               rejected = (DefenseRejected) event;
               break;
            }
         }

         if (rejected != null) {
            String message = rejected.reason;
            // An empty reason is shown as is; otherwise only the first character is uppercased,
            // e.g. "out of range" becomes "Out of range".
            if (message.length() > 0) {
               String first = String.valueOf(message.charAt(0)).toUpperCase(Locale.ROOT);
               message = first + message.substring(1);
            }

            messageFlow.setValue(message);
            // The timer holds the uptime 2200 ms from now.
            messageTimer.setLongValue(SystemClock.uptimeMillis() + 2200L);
         }
      }

      Hit humanHit = null;
      // Only the first human Hit in the event list counts.
      for (Object event : display.events) {
         if (event instanceof Hit && ((Hit) event).paddle == Side.HUMAN) {
            humanHit = (Hit) event;
            break;
         }
      }

      if (humanHit != null) {
         long hitStamp = display.tick;
         // Like the message, the highlight is raised once per state tick.
         if (hitStamp != lastHitStamp.element) {
            lastHitStamp.element = hitStamp;
            // A boost clamped to [0, 1] maps to [0.25, 1.0]; e.g. a boost of 0.5 gives 0.5 * 0.75
            // + 0.25 = 0.625.
            renderState.highlightPhase = RangesKt.coerceIn(humanHit.boost, 0.0, 1.0) * 0.75 + 0.25;
         }
      }

      // The highlight drops by 0.04 on every call, including the call that set it, and stops at 0,
      // so a full 1.0 fades out in 25 calls.
      double decayed = renderState.highlightPhase - 0.04;
      renderState.highlightPhase = decayed < 0.0 ? 0.0 : decayed;
      if (display.phase == GamePhase2.GAME_OVER) {
         // The latch makes the game-over hand-off happen once per entry into GAME_OVER; any other
         // phase re-arms it.
         if (!gameOverLatch.element) {
            gameOverLatch.element = true;
            // While the loop plays, the state goes to the frame source's sink. Otherwise a pending
            // engine request gets command 2 and the engine is marked inactive before the
            // controller's sink receives the state.
            if (loop.isPlaying()) {
               frameSource.sink.invoke(display);
            } else {
               if (pauseController.pending != null) {
                  pauseController.submit(new EngineCommand(pauseController, 2), true);
                  pauseController.active = false;
               }

               pauseController.controller.sink.invoke(display);
            }
         }
      } else {
         gameOverLatch.element = false;
      }

      // When the loop is not playing and the phase is an active one, the engine is polled on every
      // call.
      if (!loop.isPlaying() && GameScreenKt.activePhases.contains(display.phase)) {
         pauseController.poll();
      }

      GamePhase2 phase = display.phase;
      // phaseHolder.pattern stores the last seen phase. A change to PAUSED with an active,
      // non-playing engine submits command 0, and any new phase other than PAUSED sends the menu
      // back to MENU.
      if (phase != phaseHolder.pattern) {
         if (phase == GamePhase2.PAUSED && !loop.isPlaying() && pauseController.active) {
            pauseController.submit(new EngineCommand(pauseController, 0), false);
         }

         if (display.phase != GamePhase2.PAUSED) {
            menuFlow.setValue(MenuDestination.MENU);
         }

         phaseHolder.pattern = display.phase;
         // phaseTimer records the uptime at which the phase was entered.
         phaseTimer.setLongValue(SystemClock.uptimeMillis());
      }

      long now = SystemClock.uptimeMillis();
      // At most once every 3000 ms of uptime, a pausable phase outside playback re-sends command
      // 0; the stamp advances even when the engine is inactive.
      if (!loop.isPlaying() && now - lastPauseStamp.element > 3000L && GameScreenKt.pausablePhases.contains(display.phase)) {
         lastPauseStamp.element = now;
         if (pauseController.active) {
            pauseController.submit(new EngineCommand(pauseController, 0), false);
         }
      }

      // publish the slower UI state every 12th frame or on a phase change
      frameTimer.setLongValue(frameTimer.getLongValue() + 1L);
      // stateFlow must already hold a non-null GameFrameState, because its phase is compared here;
      // the recorder snapshot, latest pose and metadata are pushed at the same moments as the
      // state.
      if (frameTimer.getLongValue() % 12L == 0L || display.phase != ((GameFrameState) stateFlow.getValue()).phase) {
         stateFlow.setValue(display);
         distanceFlow.setValue(frameSource.recorder.currentSnapshot());
         poseFlow.setValue(poseSource.get());
         anchorFlow.setValue(frameSource.metadataSource.read());
      }

      // frames per second over windows of at least one second
      int frames = ++frameIndex.element;
      long windowStart = fpsWindowStart.element;
      // A zero start means no window is open, so this call opens one with an elapsed time of 0.
      if (windowStart == 0L) {
         fpsWindowStart.element = frameNs;
         windowStart = frameNs;
      }

      long elapsed = frameNs - windowStart;
      if (elapsed >= 1000000000L) {
         fpsFlow.setValue(frames * 1E09 / elapsed);
         frameIndex.element = 0;
         fpsWindowStart.element = frameNs;
      }

      return Unit.INSTANCE;
   }
}
