/*
 * One three-argument invoke dispatches on variant. Variant 3 composes a context menu, 7 builds an
 * animated modifier from a derived target, and 9 sets a resolved typeface span on a Spannable. Any
 * other variant builds a pointer-input modifier. The primary and secondary values carry each
 * variant's captured inputs. The composable branches read their composer remember slots in a fixed
 * order, so a slot's position must not move between compositions.
 */
package unnamed;

// The rest of class MenuScreenContent from the first commit, out of the build (excluded in pom.xml): the
// variants nothing in the build constructs. They name renamed classes that have no file.

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.torledex.model.config.BridgeConfig;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.PlayerProfile;
import com.torledex.model.game.PlayerStats;

import java.util.ArrayList;
import java.util.Iterator;

public final class MenuScreenContent implements TriFunction {

    /**
     * Selects the branch of invoke; each branch casts primary, secondary and the three arguments
     * differently.
     */
    public final int variant;

    public final Object invoke(Object first, Object second, Object third) {
        switch (variant) {
            case 3:
                {
                    UnaryFunction content = (UnaryFunction) primary;
                    ContextMenuColors colors = (ContextMenuColors) secondary;
                    Scope scope = (Scope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            // One ContextMenuContent is remembered for the call site and reused on
                            // every recomposition.
                            remembered = new ContextMenuContent();
                            composer.updateRememberedValue(remembered);
                        }
                        ContextMenuContent menuContent = (ContextMenuContent) remembered;
                        // The items are cleared before content runs again, so each composition
                        // rebuilds the list and no item carries over from the previous pass.
                        menuContent.items.clear();
                        content.invoke(menuContent);
                        menuContent.render(colors, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    ResultSupplier target = (ResultSupplier) secondary;
                    UnaryFunction buildModifier = (UnaryFunction) primary;
                    UiModifier base = (UiModifier) first;
                    UiComposer composer = (UiComposer) second;
                    ((Integer) third).getClass();
                    // This group wraps the three remembered slots below, and endGroup runs before
                    // the branch returns.
                    composer.startReplaceableGroup(759876635);
                    Object derived = composer.rememberedValue();
                    if (derived == empty) {
                        // Created once per call site; reads of target go through this derived
                        // state.
                        derived = DerivedStates.derive(target);
                        composer.updateRememberedValue(derived);
                    }
                    ReadState targetState = (ReadState) derived;
                    Object animated = composer.rememberedValue();
                    if (animated == empty) {
                        // The animation starts at the target's first value, so nothing animates
                        // when the modifier first appears.
                        PackedOffset initial = (PackedOffset) targetState.getValue();
                        long packed = initial.packed;
                        ValueConverter converter = OffsetAnimation.CONVERTER;
                        long threshold = OffsetAnimation.THRESHOLD;
                        PackedOffset thresholdValue = new PackedOffset(threshold);
                        animated = new AnimatedValue(initial, converter, thresholdValue, 8);
                        composer.updateRememberedValue(animated);
                    }
                    AnimatedValue animatedValue = (AnimatedValue) animated;
                    boolean animatedChanged = composer.changedInstance(animatedValue);
                    Object task = composer.rememberedValue();
                    if (animatedChanged || task == empty) {
                        // The task gets both the derived target and the animated value and is
                        // launched with unit as key, so recomposition alone does not restart it.
                        task = new EffectTask(targetState, animatedValue, null, 12);
                        composer.updateRememberedValue(task);
                    }
                    Effects.launched((SuspendBlock) task, composer, unit);
                    AnimationState animationState = animatedValue.state;
                    boolean stateChanged = composer.changed(animationState);
                    Object reader = composer.rememberedValue();
                    if (stateChanged || reader == empty) {
                        reader = new StateReader(animationState, 0);
                        composer.updateRememberedValue(reader);
                    }
                    // buildModifier receives a reader of the animation state rather than a plain
                    // value.
                    UiModifier result = (UiModifier) buildModifier.invoke((ResultSupplier) reader);
                    composer.endGroup(false);
                    return result;
                }
            case 9:
                {
                    Spannable spannable = (Spannable) secondary;
                    SpanFontContext fontContext = (SpanFontContext) primary;
                    SpanStyleInfo style = (SpanStyleInfo) first;
                    int start = (Integer) second;
                    int end = (Integer) third;
                    FontFamilySpec family = style.fontFamily;
                    TextWeight styleWeight = style.fontWeight;
                    // A missing weight falls back to TextWeight.NORMAL, a missing style to
                    // fallback, and a missing synthesis to 65535.
                    TextWeight weight = styleWeight == null ? TextWeight.NORMAL : styleWeight;
                    FontStyleSpec fontStyle = style.fontStyle;
                    int styleValue = fontStyle != null ? fontStyle.value : fallback;
                    FontSynthesisSpec synthesis = style.fontSynthesis;
                    int synthesisValue = synthesis != null ? synthesis.value : 65535;
                    FontCache cache = (FontCache) fontContext.state;
                    ResolvedFont resolved = ((FontResolver) cache.resolver).resolve(family, weight, styleValue,
                            synthesisValue);
                    Typeface typeface;
                    // A result that is not a ResolvedFont is pushed onto cache.resolved as a new
                    // ResolveLink in front of the previous one, and that link's result is used;
                    // otherwise the resolved value is the typeface.
                    if (!(resolved instanceof ResolvedFont)) {
                        ResolveLink previous = cache.resolved;
                        Object result = (cache.resolved = new ResolveLink(resolved, previous)).result;
                        // getClass() serves as a null check: a null typeface throws
                        // NullPointerException here instead of later.
                        result.getClass();
                        typeface = (Typeface) result;
                    } else {
                        Object value = resolved.value;
                        value.getClass();
                        typeface = (Typeface) value;
                    }
                    spannable.setSpan(new CustomTypefaceSpan(1, typeface), start, end, 33);
                    return unit;
                }
            default:
                {
                    GestureCallbacks callbacks = (GestureCallbacks) secondary;
                    InteractionKey key = (InteractionKey) primary;
                    UiModifier base = (UiModifier) first;
                    UiComposer composer = (UiComposer) second;
                    ((Integer) third).getClass();
                    composer.startReplaceableGroup(-102778667);
                    // A coroutine scope is remembered for the gesture handler, which is rebuilt if
                    // that scope instance changes.
                    Object scopeValue = composer.rememberedValue();
                    if (scopeValue == empty) {
                        scopeValue = Effects.rememberScope(composer);
                        composer.updateRememberedValue(scopeValue);
                    }
                    ScopeHandle scope = (ScopeHandle) scopeValue;
                    Object cellValue = composer.rememberedValue();
                    if (cellValue == empty) {
                        // activeState starts as null, and the dispose action and the handler share
                        // it.
                        cellValue = States.mutable(null);
                        composer.updateRememberedValue(cellValue);
                    }
                    StateCell activeState = (StateCell) cellValue;
                    // rememberUpdated keeps latestCallbacks pointing at the newest callbacks, so a
                    // new lambda alone does not rebuild the handler.
                    StateCell latestCallbacks = States.rememberUpdated(callbacks, composer);
                    boolean keyChanged = composer.changed(key);
                    Object disposeValue = composer.rememberedValue();
                    // The dispose action holds activeState and key and is rebuilt whenever key
                    // changes; Effects.disposable also takes key as its key.
                    if (keyChanged || disposeValue == empty) {
                        disposeValue = new DisposeAction(activeState, key, 4);
                        composer.updateRememberedValue(disposeValue);
                    }
                    Effects.disposable(key, (UnaryFunction) disposeValue, composer);
                    boolean inputsChanged = composer.changedInstance(scope) | composer.changed(key)
                            | composer.changed(latestCallbacks);
                    Object handler = composer.rememberedValue();
                    if (inputsChanged || handler == empty) {
                        handler = new GestureHandler(scope, activeState, key, latestCallbacks);
                        composer.updateRememberedValue(handler);
                    }
                    // Returns the pointer-input modifier built with key and the remembered
                    // handler, after the group opened above is closed.
                    UiModifier result = PointerModifiers.pointerInput(modifier, key, (PointerInputEventHandler) handler);
                    composer.endGroup(false);
                    return result;
                }
        }
    }
}
