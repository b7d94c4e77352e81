package unnamed;

import android.os.SystemClock;

import com.torledex.model.game.DefenseRejected;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.Hit;

import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;

/**
 * Runs once per drawn frame: advances playback, feeds the renderer, reacts to new events and phase
 * changes, and publishes UI state and frame rate.
 */
public final class GameFrameProcessor implements DrawScopeAction {
   public final PlaybackControl $loop;
   public final GameRenderer $renderState;
   public final SessionController $frameSource;
   public final Float[] $speedThresholds;
   public final LongValueBox $lastStateStamp;
   public final LongValueBox $lastHitStamp;
   public final BooleanLatch $gameOverLatch;
   public final GameEngine $pauseController;
   public final RegexPattern $phaseHolder;
   public final LongValueBox $lastPauseStamp;
   public final Settings $poseSource;
   public final IntHolder $frameIndex;
   public final LongValueBox $fpsWindowStart;
   public final MutableStateHolder $lifeCountFlow;
   public final MutableStateHolder $activeSetFlow;
   public final MutableStateHolder $messageFlow;
   public final Timer $messageTimer;
   public final MutableStateHolder $menuFlow;
   public final Timer $phaseTimer;
   public final Timer $frameTimer;
   public final MutableStateHolder $stateFlow;
   public final MutableStateHolder $distanceFlow;
   public final MutableStateHolder $poseFlow;
   public final MutableStateHolder $anchorFlow;
   public final MutableStateHolder $fpsFlow;

   public GameFrameProcessor(PlaybackControl loop, GameRenderer renderState, SessionController frameSource, Float[] speedThresholds, LongValueBox lastStateStamp, LongValueBox lastHitStamp, BooleanLatch gameOverLatch, GameEngine pauseController, RegexPattern phaseHolder, LongValueBox lastPauseStamp, Settings poseSource, IntHolder frameIndex, LongValueBox fpsWindowStart, MutableStateHolder lifeCountFlow, MutableStateHolder activeSetFlow, MutableStateHolder messageFlow, Timer messageTimer, MutableStateHolder menuFlow, Timer phaseTimer, Timer frameTimer, MutableStateHolder stateFlow, MutableStateHolder distanceFlow, MutableStateHolder poseFlow, MutableStateHolder anchorFlow, MutableStateHolder fpsFlow) {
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
      LongValueBox lastStateStamp = this.$lastStateStamp;
      LongValueBox lastHitStamp = this.$lastHitStamp;
      BooleanLatch gameOverLatch = this.$gameOverLatch;
      GameEngine pauseController = this.$pauseController;
      RegexPattern phaseHolder = this.$phaseHolder;
      LongValueBox lastPauseStamp = this.$lastPauseStamp;
      Settings poseSource = this.$poseSource;
      IntHolder frameIndex = this.$frameIndex;
      LongValueBox fpsWindowStart = this.$fpsWindowStart;
      StateHolder lifeCountFlow = this.$lifeCountFlow;
      StateHolder activeSetFlow = this.$activeSetFlow;
      MutableStateHolder messageFlow = this.$messageFlow;
      Timer messageTimer = this.$messageTimer;
      MutableStateHolder menuFlow = this.$menuFlow;
      Timer phaseTimer = this.$phaseTimer;
      Timer frameTimer = this.$frameTimer;
      MutableStateHolder stateFlow = this.$stateFlow;
      MutableStateHolder distanceFlow = this.$distanceFlow;
      MutableStateHolder poseFlow = this.$poseFlow;
      MutableStateHolder anchorFlow = this.$anchorFlow;
      MutableStateHolder fpsFlow = this.$fpsFlow;
      // One nanosecond timestamp serves both the playback seek and the frame-rate window, so both
      // use the same clock.
      long frameNs = SystemClock.elapsedRealtimeNanos();
      FrameResult frame = loop.seekTo(frameNs);

      renderState.update(frame.first, frame.second, frame.third);

      renderState.colorTheme = frameSource.prefs.theme;
      renderState.strokeStyle = frameSource.timeline;
      renderState.drawGrid = frameSource.prefs.gridEnabled;
      renderState.drawGlow = frameSource.prefs.glowEnabled;
      renderState.highlightedTowerId = (Integer) lifeCountFlow.getValue();
      renderState.rangeTowerIds = (Set) activeSetFlow.getValue();

      GameFrameState display = frame.second;
      // Bottom padding uses the third threshold for tower defense or extended layouts and the
      // second otherwise; the array must hold at least three entries.
      renderState.viewportPadding = new Insets4(0.0F, speedThresholds[0], 0.0F,
            display.mode != GameMode.TOWER_DEFENSE && !display.extendedLayout ? speedThresholds[1] : speedThresholds[2]);

      long stamp = display.stamp;
      // Comparing stamps keeps the same state from showing its rejection again on every redraw.
      if (stamp != lastStateStamp.value) {
         lastStateStamp.value = stamp;
         // show the most recent rejection of this frame, first letter capitalized
         List events = display.events;
         // Walking backwards finds the last rejection in the list, so only the newest one is
         // shown.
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
            // An empty reason is passed through unchanged, because charAt(0) would throw on it.
            if (message.length() > 0) {
               String first = String.valueOf(message.charAt(0)).toUpperCase(Locale.ROOT);
               message = first + message.substring(1);
            }

            messageFlow.setValue(message);
            // The message stays up for 2.2 seconds from now on the uptime clock.
            messageTimer.setLong(SystemClock.uptimeMillis() + 2200L);
         }
      }

      Hit humanHit = null;
      for (Object event : display.events) {
         // Only the first human-side hit counts; hits from the other side never set progress.
         if (event instanceof Hit && ((Hit) event).side == Side.HUMAN) {
            humanHit = (Hit) event;
            break;
         }
      }

      if (humanHit != null) {
         long hitStamp = display.stamp;
         if (hitStamp != lastHitStamp.value) {
            lastHitStamp.value = hitStamp;
            // Strength is clamped to 0..1 and mapped into 0.25..1, so a hit of strength 0 still
            // shows 0.25 and strength 0.6 gives 0.7.
            renderState.progress = MathUtils.clamp(humanHit.strength, 0.0, 1.0) * 0.75 + 0.25;
         }
      }

      // Progress loses 0.04 each frame and stops at zero, so a full bar of 1.0 empties in 25
      // frames.
      double decayed = renderState.progress - 0.04;
      renderState.progress = decayed < 0.0 ? 0.0 : decayed;
      if (display.phase == GamePhase2.GAME_OVER) {
         // The latch lets game over be dispatched only once until the phase leaves GAME_OVER,
         // which resets it.
         if (!gameOverLatch.value) {
            gameOverLatch.value = true;
            if (loop.isPlaying()) {
               frameSource.sink.dispatch(display);
            } else {
               // When playback is stopped, a pending engine operation is submitted with command 2
               // before the final state goes to the owner's sink.
               if (pauseController.pending != null) {
                  pauseController.submit(new EngineCommand(pauseController, 2), true);
                  pauseController.active = false;
               }

               pauseController.owner.sink.dispatch(display);
            }
         }
      } else {
         gameOverLatch.value = false;
      }

      if (!loop.isPlaying() && GameScreenKt.activePhases.contains(display.phase)) {
         pauseController.poll();
      }

      GamePhase2 phase = display.phase;
      if (phase != phaseHolder.pattern) {
         // Entering PAUSED while live sends command 0 to the controller, and only while it is
         // active.
         if (phase == GamePhase2.PAUSED && !loop.isPlaying() && pauseController.active) {
            pauseController.submit(new EngineCommand(pauseController, 0), false);
         }

         if (display.phase != GamePhase2.PAUSED) {
            menuFlow.setValue(MenuDestination.MENU);
         }

         phaseHolder.pattern = display.phase;
         phaseTimer.setLong(SystemClock.uptimeMillis());
      }

      long now = SystemClock.uptimeMillis();
      // While live in a pausable phase, command 0 is sent again at most once every 3 seconds.
      if (!loop.isPlaying() && now - lastPauseStamp.value > 3000L && GameScreenKt.pausablePhases.contains(display.phase)) {
         lastPauseStamp.value = now;
         if (pauseController.active) {
            pauseController.submit(new EngineCommand(pauseController, 0), false);
         }
      }

      // publish the slower UI state every 12th frame or on a phase change
      frameTimer.setLong(frameTimer.getLong() + 1L);
      // Every 12th frame, or when the phase differs from the last published state, the slower
      // flows are refreshed; the state flow must already hold a value.
      if (frameTimer.getLong() % 12L == 0L || display.phase != ((GameFrameState) stateFlow.getValue()).phase) {
         stateFlow.setValue(display);
         distanceFlow.setValue(frameSource.recorder.snapshot());
         poseFlow.setValue(poseSource.latest());
         anchorFlow.setValue(frameSource.metadataSource.read());
      }

      // frames per second over windows of at least one second
      int frames = ++frameIndex.value;
      long windowStart = fpsWindowStart.value;
      // A zero start means no window yet, so this frame opens one.
      if (windowStart == 0L) {
         fpsWindowStart.value = frameNs;
         windowStart = frameNs;
      }

      long elapsed = frameNs - windowStart;
      if (elapsed >= 1000000000L) {
         // For example, 75 frames over 1.25 s gives 60 fps; the count and window then start again.
         fpsFlow.setValue(frames * 1E09 / elapsed);
         frameIndex.value = 0;
         fpsWindowStart.value = frameNs;
      }

      return VoidValue.INSTANCE;
   }
}
