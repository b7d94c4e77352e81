/*
 * Maps one argument to a result chosen by this.kind, each case first casting the argument to the
 * type it expects, so an argument of another type fails at the cast. Kinds 0 and 16 answer Boolean
 * tests, 4 and 7 share FontProvider.convert, 6 and 24 read values from a LocalScope through
 * LegacyPlatformTextInputNode.read, 9, 25 and the default hand a PropertyReceiver to
 * PropertyActions, and 27 and 28 never return normally.
 */
package unnamed;

// The rest of class CallbackFunction from the first commit, out of the build (excluded in pom.xml): its library
// branches, which the build takes from the served libraries. They name renamed library classes that have no file.

import android.content.Context;
import android.view.View;

import com.torledex.model.game.GameFrameState;

public final class CallbackFunction implements Converter {

    public final Object apply(Object object) {
        switch (this.kind) {
            case 0:
                LayoutInfo info = (LayoutInfo) object;
                // Null info and any mode other than 2 give true, so only a non-null info with mode
                // 2 gives false.
                return (info == null || info.mode != 2) ? true : false;
            case 3:
                EventInfo event = (EventInfo) object;
                return Boolean.TRUE;
            case 4:
                return FontProvider.convert((SourceItem) object);
            case 5:
                return (Payload) object;
            case 6:
                LocalScope scope = (LocalScope) object;
                LocalKey configKey = AndroidLocals.configKey;
                scope.getClass();
                LegacyPlatformTextInputNode.read(scope, configKey);
                LocalKey contextKey = AndroidLocals.contextKey;
                return ((Context) LegacyPlatformTextInputNode.read(scope, contextKey)).getResources();
            case 7:
                return FontProvider.convert((SourceItem) object);
            case 9:
                PropertyReceiver receiver3 = (PropertyReceiver) object;
                PropertyRef[] properties = PropertyActions.properties;
                receiver3.set(PropertyKeys.flagKey, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                HostView hostView = (HostView) object;
                // The callback is queued on the view's Handler, wrapped as TaskRunnable kind 4,
                // instead of running inside apply.
                hostView.getHandler().post(new TaskRunnable(4, hostView.callback));
                return Unit.INSTANCE;
            case 16:
                ListEntry entry = (ListEntry) object;
                return true ^ (entry instanceof EmptyListEntry);
            case 18:
                NodeElement filter = (NodeElement) object;
                filter.getClass();
                CandidateFilter.invalidate(filter);
                return Unit.INSTANCE;
            case 19:
                ((NodeElement) object).reset();
                return Unit.INSTANCE;
            case 20:
                InputState state = (InputState) object;
                return Unit.INSTANCE;
            case 24:
                LocalScope scope2 = (LocalScope) object;
                LocalKey contextKey2 = AndroidLocals.contextKey;
                scope2.getClass();
                Object style;
                // A device reporting the android.software.leanback feature gets TvStyles.DEFAULT,
                // any other TouchStyles.DEFAULT.
                if (!((Context) LegacyPlatformTextInputNode.read(scope2, contextKey2)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    DefaultStyles.instance.getClass();
                    style = TouchStyles.DEFAULT;
                } else {
                    style = TvStyles.DEFAULT;
                }
                return style;
            case 25:
                // Kind 25 passes 0 to PropertyActions.assign, while every kind without its own
                // case passes 1.
                PropertyActions.assign((PropertyReceiver) object, 0);
                return Unit.INSTANCE;
            case 26:
                PropertyReceiver receiver5 = (PropertyReceiver) object;
                return Unit.INSTANCE;
            case 27:
                ((PlaceholderNode) object).getClass();
                // getClass() throws NullPointerException for a null argument, so callers see
                // either that or the ClassCastException below; kind 28 behaves the same.
                throw new ClassCastException();
            case 28:
                ((PlaceholderNode) object).getClass();
                throw new ClassCastException();
            default:
                PropertyActions.assign((PropertyReceiver) object, 1);
                return Unit.INSTANCE;
        }
    }
}
