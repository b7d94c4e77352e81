package unnamed;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.layout.PinnableContainerKt;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.text.AnnotatedString;

import com.torledex.bridge.net.Welcome;
import com.torledex.model.config.PongConfig;
import com.torledex.model.game.DefenseNextWave;
import com.torledex.model.game.MapDesign;
import com.torledex.model.game.PlayerProfile;
import com.torledex.model.input.GameCommandInput;
import com.torledex.model.input.RequestRecalibrate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Runs one of several small actions chosen by kind, on the two values captured at construction.
 * Each case casts first and second to the types it expects, so a mismatch throws
 * ClassCastException. Any kind outside 0 to 28 runs the default case.
 */
public final class DispatchingLambda implements Function0 {

    public final int kind;
    public final Object first, second;

    public DispatchingLambda(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0: {
                // AndroidComposeView.dispatchKeyEvent's fallback to the view's own key handling.
                return ((Function0) LibraryLambdas.newLambda("androidx.compose.ui.platform.AndroidComposeView$dispatchKeyEvent$1",
                    first, second)).invoke();
            }
            case 1: {
                // Applies the change of the tracked scroll values since the last call: refreshes the
                // accessibility bounds and sends the scroll event of the affected node, then stores the
                // new values (AndroidComposeViewAccessibilityDelegateCompat.scheduleScrollEventIfNeeded).
                ((Function0) LibraryLambdas.newLambda(
                    "androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat$scheduleScrollEventIfNeeded$1",
                    first, second)).invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                Ref.ObjectRef monitor = ((Ref.ObjectRef) first);
                monitor.element = ((Function0) second).invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                // animateValueAsState: offers the new target value to the animation's channel.
                LibraryLambdas.callStatic("androidx.compose.animation.core.AnimateAsStateKt", "animateValueAsState$lambda$7$0",
                    first, second);
                return Unit.INSTANCE;
            }
            case 5: {
                // Rebuilds the cached outline for the current size and layout direction
                // (BackgroundNode.getOutline); the outline is replaced, not updated, on every call.
                LibraryLambdas.callStatic("androidx.compose.foundation.BackgroundNode", "getOutline$lambda$0", first, second);
                return Unit.INSTANCE;
            }
            case 6: {
                // Writes the value only when selection or composition differ from the current one
                // (BasicTextField); a value that differs only in its text is not written.
                LibraryLambdas.callStatic("androidx.compose.foundation.text.BasicTextFieldKt", "BasicTextField$lambda$20$0",
                    first, second);
                return Unit.INSTANCE;
            }
            case 7: {
                // Applies the link scope's queued style annotators to the text; with no scope, the
                // text passed in is returned as is.
                TextLinkScope holder = ((TextLinkScope) first);
                AnnotatedString mainBuffer = ((AnnotatedString) second);
                return holder != null ? holder.applyAnnotators$foundation() : mainBuffer;
            }
            case 8: {
                // A non-null result from the capture wins over the measured bounds; otherwise the
                // full measured bounds at the origin, but only while the node is attached.
                return ((Function0) LibraryLambdas.newLambda("androidx.compose.ui.relocation.BringIntoViewModifierNodeKt$bringIntoView$2",
                    first, second)).invoke();
            }
            case 9: {
                // CacheDrawModifierNodeImpl: runs the node's draw block on the cache scope.
                ((Function0) LibraryLambdas.newLambda("androidx.compose.ui.draw.CacheDrawModifierNodeImpl$getOrBuildCachedDrawBlock$1$1",
                    first, second)).invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                PaddleStyle colorValue = ((PaddleStyle) first);
                MutableState stateFlow = ((MutableState) second);
                // Publishes a new profile object built from the current one with the paddle style,
                // instead of changing the current object.
                stateFlow.setValue(
                    PlayerProfile.copy(((PlayerProfile) stateFlow.getValue()),
                        null, 0L, 0L, colorValue, null, null, null, null, 2031));
                return Unit.INSTANCE;
            }
            case 11: {
                Function1 letDelegateSubscriber = ((Function1) first);
                letDelegateSubscriber.invoke(second);
                return Unit.INSTANCE;
            }
            case 12: {
                // The compose stack trace of the first group whose node, or one of whose slots,
                // holds the value (CompositionErrorContextImpl.attachComposeStackTrace).
                return LibraryLambdas.callStatic("androidx.compose.runtime.tooling.CompositionErrorContextImpl",
                    "attachComposeStackTrace$lambda$0", first, second);
            }
            case 13: {
                // The context menu's position from the provider and the current coordinates.
                return LibraryLambdas.callStatic(
                    "androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt",
                    "OpenContextMenu$lambda$0$0", first, second);
            }
            case 15: {
                Function1 handler = ((Function1) first);
                TowerType towerType = ((TowerType) second);
                handler.invoke(towerType);
                return Unit.INSTANCE;
            }
            case 16: {
                // Builds the descriptor of an enum with one element per constant, in the order of
                // the serializer's values, named by Enum.name().
                return LibraryLambdas.callStatic("kotlinx.serialization.internal.EnumSerializer", "descriptor_delegate$lambda$0",
                    first, second);
            }
            case 17: {
                // FocusableNode.retrievePinnableContainer: reads the node's pinnable container.
                Ref.ObjectRef monitor = ((Ref.ObjectRef) first);
                monitor.element = CompositionLocalConsumerModifierNodeKt.currentValueOf(
                    ((CompositionLocalConsumerModifierNode) second), PinnableContainerKt.getLocalPinnableContainer());
                return Unit.INSTANCE;
            }
            case 18: {
                // FocusTargetNode.invalidateFocus: reads the node's focus properties.
                Ref.ObjectRef monitor = ((Ref.ObjectRef) first);
                monitor.element = ((FocusTargetNode) second).fetchFocusProperties$ui();
                return Unit.INSTANCE;
            }
            case 19: {
                // FocusTargetInteropNode.retrievePinnableContainer: reads the node's pinnable
                // container.
                Ref.ObjectRef monitor = ((Ref.ObjectRef) first);
                monitor.element = CompositionLocalConsumerModifierNodeKt.currentValueOf(
                    ((CompositionLocalConsumerModifierNode) second), PinnableContainerKt.getLocalPinnableContainer());
                return Unit.INSTANCE;
            }
            case 20: {
                SessionController s = ((SessionController) first);
                GameEngine nat = ((GameEngine) second);
                // The wave event is posted before the engine advances.
                s.post(new GameCommandInput(DefenseNextWave.INSTANCE));
                nat.refresh();
                return Unit.INSTANCE;
            }
            case 21: {
                SessionController s = ((SessionController) first);
                Function0 nat = ((Function0) second);
                // The recalibration request is posted before the supplier runs, and the supplier's
                // result is dropped.
                s.post(RequestRecalibrate.INSTANCE);
                nat.invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                // Resets zoom and pan of the renderer and hides the overlay.
                GameRenderer engine = ((GameRenderer) first);
                MutableState overlay = ((MutableState) second);
                // A scale of 1 with an offset of 0 gives the unzoomed, unpanned view.
                engine.viewScale = 1.0f;
                engine.viewOffset = 0L;
                overlay.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 23: {
                Object controllerState = first;
                MutableState flow = ((MutableState) second);
                flow.setValue(controllerState);
                return Unit.INSTANCE;
            }
            case 24: {
                // HitPathTracker: drops the detached pointer input node from the hit paths.
                ((Function0) LibraryLambdas.newLambda("androidx.compose.ui.input.pointer.HitPathTracker$addHitPath$1",
                    first, second)).invoke();
                return Unit.INSTANCE;
            }
            case 25: {
                // Maps every alternative name of the elements to the element index and rejects
                // names that are used twice; with no alternative names an empty map is returned.
                return LibraryLambdas.callStatic("kotlinx.serialization.json.internal.JsonNamesMapKt",
                    "deserializationNamesMap$lambda$3", first, second);
            }
            case 26: {
                // Builds the Welcome payload from the current configuration and skin.
                LanManager host = ((LanManager) first);
                String gameId = ((String) second);
                SessionController session = host.app;
                PongConfig cfg = session.config.pong;
                Skin rm = session.timeline;
                String controller = cfg.opponentControl.name();
                MapDesign design = cfg.mapDesign;
                // mapDesignId is null when no map design is set.
                String mapDesignId = (design != null ? design.name : null);
                // The mask keeps the 32 ARGB bits as a non-negative long. Example: an ARGB int of
                // -16777216 (0xFF000000) becomes 4278190080.
                long ballColorArgb = Colors.toArgb(rm.primary) & 0xFFFFFFFFL;
                long paddleColorArgb = Colors.toArgb(rm.accent) & 0xFFFFFFFFL;
                String paddleStyle = rm.paddleStyle.name();
                return new Welcome(
                    1,
                    gameId,
                    controller,
                    mapDesignId,
                    cfg.pointsToWin,
                    ballColorArgb,
                    paddleColorArgb,
                    paddleStyle);
            }
            case 27: {
                // Walks the semantics nodes of the chain (and their delegates) and lets each write
                // into the configuration held by the second argument; a merging node starts a fresh
                // configuration (LayoutNode.calculateSemanticsConfiguration).
                ((Function0) LibraryLambdas.newLambda("androidx.compose.ui.node.LayoutNode$calculateSemanticsConfiguration$1",
                    first, second)).invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                // A LazySaveableStateHolder over the parent registry and holder, with nothing
                // restored.
                return LibraryLambdas.callStatic("androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt",
                    "LazySaveableStateHolderProvider$lambda$0$0", first, second);
            }
            default: {
                PowerUpType type = (PowerUpType) first;
                MutableState hc = (MutableState) second;
                hc.setValue(new PowerUpMatch(type));
                return Unit.INSTANCE;
            }
        }
    }
}
