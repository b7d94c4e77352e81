package unnamed;

import android.content.Context;
import android.view.KeyEvent;

import androidx.compose.foundation.AbstractClickableNode;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.emoji2.text.EmojiCompat;
import androidx.lifecycle.Lifecycle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The library kinds of the merged kind classes (DispatchRunnable, JobRunnable, TaskRunner, Dispatcher, ...)
 * run code the served libraries keep private (lambda bodies, package-private classes, '-' mangled
 * names). Each method here calls that served member by reflection and computes nothing of its own.
 */
public final class LibraryLambdas {
    /**
     * Reads and writes of WrappedComposition fields go through its static access$ methods, which
     * take the instance as their first argument.
     */
    private static final String WRAPPED_COMPOSITION = "androidx.compose.ui.platform.WrappedComposition";
    private static final String TOOLBAR_LAMBDAS = "androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider$showTextContextMenu$2";

    // AndroidComposeViewAccessibilityDelegateCompat.semanticsChangeChecker
    public static final void checkSemantics(AndroidComposeViewAccessibilityDelegateCompat delegate) {
        call(AndroidComposeViewAccessibilityDelegateCompat.class, "semanticsChangeChecker$lambda$0", null, delegate);
    }

    // AndroidContentCaptureManager.contentCaptureChangeChecker
    public static final void checkContentCapture(AndroidContentCaptureManager manager) {
        call(AndroidContentCaptureManager.class, "contentCaptureChangeChecker$lambda$0", null, manager);
    }

    // The runnable showTextContextMenu posts to start the action mode; the session closes when none starts.
    public static final void startActionMode(AndroidTextContextMenuToolbarProvider provider, Object callback, Object session) {
        Class owner = load(TOOLBAR_LAMBDAS);
        call(owner, "invokeSuspend$lambda$0", null, provider, callback, session);
    }

    // The runnable showTextContextMenu posts to finish the action mode.
    public static final void finishActionMode(AndroidTextContextMenuToolbarProvider provider) {
        call(load(TOOLBAR_LAMBDAS), "invokeSuspend$lambda$2", null, provider);
    }

    // ComponentActivity.ReportFullyDrawnExecutorImpl.execute: runs and clears the pending runnable.
    public static final void runFullyDrawnTask(Object executor) {
        call(load("androidx.activity.ComponentActivity$ReportFullyDrawnExecutorImpl"), "execute$lambda$0", null, executor);
    }

    // FontRequestEmojiCompatConfig.FontRequestMetadataLoader.createMetadata, run on the loading executor.
    public static final void createEmojiMetadata(Object loader) {
        call(load("androidx.emoji2.text.FontRequestEmojiCompatConfig$FontRequestMetadataLoader"), "createMetadata", loader);
    }

    // EmojiCompatInitializer.BackgroundDefaultLoader.doLoad for the loader's context.
    public static final void loadDefaultEmojiFont(Context context, EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        try {
            // The loader is built from its one-Context constructor, and doLoad then runs on that
            // instance.
            Constructor constructor = load("androidx.emoji2.text.EmojiCompatInitializer$BackgroundDefaultLoader").getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            Object loader = constructor.newInstance(context);
            // The loader's runtime class is searched, and its declared methods include doLoad.
            call(loader.getClass(), "doLoad", loader, callback, executor);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // TextInputServiceAndroid.sendInputCommand's frame callback: clears it and applies the queued commands.
    public static final void processInputCommands(TextInputServiceAndroid service) {
        call(TextInputServiceAndroid.class, "sendInputCommand$lambda$0", null, service);
    }

    // AbstractClickableNode::onFocusChange
    public static final void onFocusChange(AbstractClickableNode node, boolean focused) {
        // focused is boxed to Boolean for the reflective call.
        call(AbstractClickableNode.class, "onFocusChange", node, focused);
    }

    // TextContextMenuGestureNode::tryShowContextMenu, offset packed as in Offset.
    public static final void tryShowContextMenu(Object node, long offset) {
        call(load("androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode"), "tryShowContextMenu-k-4lQ0M", node, offset);
    }

    // TextFieldKeyInput::process
    public static final boolean processKey(TextFieldKeyInput input, KeyEvent event) {
        // The boxed result is unboxed, so a null return would throw NullPointerException.
        return (Boolean) call(TextFieldKeyInput.class, "process-ZmokQxo", input, event);
    }

    // RippleHostView.setRippleState's resetRippleRunnable
    public static final void resetRipple(RippleHostView view) {
        call(RippleHostView.class, "setRippleState$lambda$1", null, view);
    }

    // WrappedComposition.disposed
    public static final boolean isDisposed(Object wrappedComposition) {
        return (Boolean) call(load(WRAPPED_COMPOSITION), "access$getDisposed$p", null, wrappedComposition);
    }

    // WrappedComposition.addedToLifecycle = lifecycle
    public static final void setAddedToLifecycle(Object wrappedComposition, Lifecycle lifecycle) {
        call(load(WRAPPED_COMPOSITION), "access$setAddedToLifecycle$p", null, wrappedComposition, lifecycle);
    }

    /**
     * A missing class becomes an IllegalStateException rather than a checked exception.
     */
    private static Class load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // Finds the one declared method of that name; a static lambda is called with a null receiver.
    private static Object call(Class owner, String name, Object receiver, Object... args) {
        // Only the name and parameter count are matched, not the types. If several methods fit,
        // the last one getDeclaredMethods lists is used.
        Method found = null;
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                found = method;
            }
        }
        if (found == null) {
            throw new IllegalStateException(owner.getName() + "." + name + " not found");
        }
        // setAccessible is needed because the targets are private, package-private or synthetic.
        found.setAccessible(true);
        try {
            // The receiver is null for static targets and the target instance otherwise.
            return found.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            // The target's own exception is rethrown unwrapped, so callers see what the library
            // threw rather than InvocationTargetException.
            throw rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // A served lambda's private static body, called with the values it captures and its argument.
    public static final Object callStatic(String owner, String name, Object... args) {
        return call(load(owner), name, null, args);
    }

    // A served lambda class the library keeps package-private, built from the values it captures.
    public static final Object newLambda(String owner, Object... captured) {
        try {
            // The first declared constructor is used, so captured must match its parameters in
            // order and count.
            Constructor constructor = load(owner).getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            return constructor.newInstance(captured);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
