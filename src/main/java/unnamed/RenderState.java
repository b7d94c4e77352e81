/*
 * Bundles three untyped slots whose contents depend on which constructor filled them. Each method
 * casts the slots to the types it expects, so a method works only on an instance built for it. The
 * int constructor prepares node-set queues for dispatch, isPending and hasPending, a thread-value
 * map for getCurrent and setCurrent, or a lock for the locale cache. getInstance builds a
 * process-wide instance that drives startup initialization. Other methods read draw parameters,
 * keyboard actions, focus, emoji data or observer lists from slots set by the three-argument
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Trace;

import com.torledex.app.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class RenderState implements StateHolder {
    /**
     * Volatile, so that the double-checked read in getInstance sees a fully built instance.
     */
    public static volatile RenderState instance;
    public static final Object lock = new Object();
    public Object third;
    public Object first;
    public Object second;

    /**
     * Each kind sets only the slots shown and leaves the rest null. Kind 3 backs the queue
     * methods, kind 13 the per-thread value, and any unlisted kind the locale cache.
     */
    public RenderState(int kind) {
        switch (kind) {
            case 3:
                this.first = new NodeSet(7);
                this.second = new NodeSet(7);
                this.third = new NodeSet(7);
                return;
            case 5:
                this.first = new ObserverMap();
                return;
            case 11:
                {
                    long[] emptyLongs = LongArrays.EMPTY;
                    this.first = new ObserverMap();
                    return;
                }
            case 13:
                this.first = new AtomicReference<>(ColorUtil2.emptyThreadMap);
                this.second = new Object();
                return;
            case 14:
                this.first = new GrowableList(8);
                return;
            case 16:
                this.first = new WeakHashMap<>();
                this.second = new WeakHashMap<>();
                this.third = new WeakHashMap<>();
                return;
            default:
                this.third = new LockObject(7);
                return;
        }
    }

    public RenderState(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public RenderState(TrackedSetupState connection, RenderState parent) {
        this.first = connection;
        this.second = parent;
        this.third = connection.initialValue;
    }

    public RenderState() {}

    /**
     * The unlocked check skips the lock once the instance exists, and the second check inside the
     * lock stops two threads from both creating it. The context argument matters only on the first
     * call, and only its application context is kept.
     */
    public static RenderState getInstance(Context context) {
        if (RenderState.instance == null) {
            synchronized (lock) {
                if (RenderState.instance == null) {
                    RenderState internetConnectivityTracker = new RenderState();
                    internetConnectivityTracker.third = context.getApplicationContext();
                    internetConnectivityTracker.second = new HashSet<>();
                    internetConnectivityTracker.first = new HashMap<>();
                    RenderState.instance = internetConnectivityTracker;
                }
            }
        }
        return RenderState.instance;
    }

    public void dispatch(TreeNode node, InvalidationKind event) {
        // Ordinal 0 queues the node in the first and third sets, and ordinal 1 in the second and
        // third. Ordinals 2 and 3 use only the third set for a rooted node, and otherwise the
        // first or second set respectively. For example, a rootless node with ordinal 3 lands only
        // in the second set.
        NodeSet a = (NodeSet) this.first;
        NodeSet b = (NodeSet) this.second;
        NodeSet c = (NodeSet) this.third;
        switch (event.ordinal()) {
            case 0:
                a.addNode(node);
                c.addNode(node);
                return;
            case 1:
                b.addNode(node);
                c.addNode(node);
                return;
            case 2:
                if (node.root != null) {
                    c.addNode(node);
                    return;
                } else {
                    a.addNode(node);
                    return;
                }
            case 3:
                if (node.root != null) {
                    c.addNode(node);
                    return;
                } else {
                    b.addNode(node);
                    return;
                }
        }
        Invariants.unreachable();
    }

    public boolean isPending(TreeNode node) {
        // True only when the node has a root and is queued in the first or second set; membership
        // in the third set alone does not count.
        boolean noRoot = node.root == null;
        boolean queued = ((ComparatorTreeSet) ((NodeSet) this.first).target).contains(node)
                || ((ComparatorTreeSet) ((NodeSet) this.second).target).contains(node);
        return !noRoot && queued;
    }

    public void discoverInitializers(Bundle component) {
        // Second holds the classes to initialize and third the application context, both as set up
        // by getInstance. A null bundle queues and creates nothing.
        HashSet initializing = (HashSet) this.second;
        Context applicationContext = (Context) this.third;
        String string = applicationContext.getString(R.string.androidx_startup);
        if (component != null) {
            try {
                HashSet initialized = new HashSet();
                // Each bundle key whose string value equals the startup resource string is loaded
                // as a class name. Only classes that implement StartupInitializer are queued.
                for (String str : component.keySet()) {
                    if (string.equals(component.getString(str, null))) {
                        Class<?> clazz = Class.forName(str);
                        if (StartupInitializer.class.isAssignableFrom(clazz)) {
                            initializing.add(clazz);
                        }
                    }
                }
                Iterator it = initializing.iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), initialized);
                }
            } catch (ClassNotFoundException e) {
                // A class name that cannot be loaded fails the whole discovery.
                throw new UnknownConfigException(e);
            }
        }
    }

    public Object initializeComponent(Class parentComponent, HashSet noNotice) {
        // First maps each initializer class to the object its create call returned, so a class is
        // created at most once per instance.
        HashMap initialized = (HashMap) this.first;
        boolean isTracing = Tracing.isEnabled();
        try {
            if (isTracing) {
                MathUtils.beginSection(parentComponent.getSimpleName());
            }
            // noNotice holds the classes currently in progress along the dependency chain. Meeting
            // one of them again means a dependency loops back to it, and it is marked before its
            // dependencies are visited so that such a loop is caught.
            if (noNotice.contains(parentComponent)) {
                throw new IllegalStateException("Cannot initialize " + parentComponent.getName() + ". Cycle detected.");
            }
            if (!initialized.containsKey(parentComponent)) {
                noNotice.add(parentComponent);
                try {
                    // Needs an accessible no-argument constructor. Any failure here, in a
                    // dependency or in create, including a cycle found deeper in the chain,
                    // reaches the caller wrapped in UnknownConfigException.
                    StartupInitializer initializer = (StartupInitializer) parentComponent.getDeclaredConstructor(null).newInstance(null);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class clazz : (List<Class>) dependencies) {
                            if (!initialized.containsKey(clazz)) {
                                initializeComponent(clazz, noNotice);
                            }
                        }
                    }
                    // Dependencies are created first, so they are already in the map when create
                    // runs.
                    Object obj = initializer.create((Context) this.third);
                    noNotice.remove(parentComponent);
                    initialized.put(parentComponent, obj);
                    return obj;
                } catch (Throwable e) {
                    throw new UnknownConfigException(e);
                }
            }
            return initialized.get(parentComponent);
        } finally {
            Trace.endSection();
        }
    }

    public Object getCurrent() {
        Object result;
        // The main thread's value lives in third and is read without the lock. Other threads look
        // up their id in the current map snapshot held by first; a thread that never called
        // setCurrent gets null.
        long myThreadId = HashNoise.currentThreadId();
        if (myThreadId == MainThreadInfo.threadId) {
            result = this.third;
        } else {
            ThreadValueMap cache = (ThreadValueMap) ((AtomicReference) this.first).get();
            int position = cache.indexOf(myThreadId);
            result = position >= 0 ? cache.values[position] : null;
        }
        return result;
    }

    public DrawCanvas getCanvas() {
        // The draw accessors require third to hold a DrawState, and they read and write its params
        // directly.
        DrawState drawState = (DrawState) this.third;
        return drawState.params.canvas;
    }

    public LocaleSet getLocales() {
        LocaleList defaultLocales = LocaleList.getDefault();
        LocaleSet locales;
        synchronized ((LockObject) this.third) {
            // The cache is rebuilt when nothing is cached yet or when the platform returns a
            // different default LocaleList object; identity is compared, not content. While the
            // list is unchanged, repeated calls return the same LocaleSet.
            if (this.second == null || defaultLocales != (LocaleList) this.first) {
                int localeCount = defaultLocales.size();
                ArrayList arrayList = new ArrayList(localeCount);

                for (int i2 = 0; i2 < localeCount; i2++) {
                    arrayList.add(new LocaleEntry(defaultLocales.get(i2)));
                }

                locales = new LocaleSet(arrayList);
                this.first = defaultLocales;
                this.second = locales;
            } else {
                locales = (LocaleSet) this.second;
            }
        }
        return locales;
    }

    public KeyboardActionSet getKeyboardActions() {
        KeyboardActionSet actions = (KeyboardActionSet) this.second;
        if (actions == null) {
            CollectionUtil2.throwUninitialized("keyboardActions");
            throw null;
        }
        return actions;
    }

    public long getTimestamp() {
        DrawState drawState = (DrawState) this.third;
        return drawState.params.timestamp;
    }

    // The low two bits of cachedIndex hold the glyph check: 1 = no glyph, 2 = glyph present.
    public boolean hasGlyphCached(CharSequence charSequence, int startOffset, int endOffset, CodepointTable fontInfo) {
        // The glyph check runs only while both low bits are clear, and later calls read the cached
        // answer. The bit with value 4 is kept when the result is stored: cachedIndex 4 with a
        // glyph found becomes 6, and 6 & 3 is 2, so the method returns true.
        if ((fontInfo.cachedIndex & 3) == 0) {
            GlyphChecker glyphChecker = (GlyphChecker) this.third;
            BaseArrayIterator metadata = fontInfo.acquireAccessor();
            int offset = metadata.fieldOffset(8);
            if (offset != 0) {
                ((ByteBuffer) metadata.buffer).getShort(offset + metadata.index);
            }
            glyphChecker.getClass();
            // One StringBuilder per thread is cleared and reused, so no new builder is made per
            // call.
            ThreadLocal threadLocal = GlyphChecker.BUILDER;
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            StringBuilder sb = (StringBuilder) threadLocal.get();
            sb.setLength(0);
            for (int i = startOffset; i < endOffset; i++) {
                sb.append(charSequence.charAt(i));
            }
            boolean hasGlyph = glyphChecker.paint.hasGlyph(sb.toString());
            if (hasGlyph) {
                fontInfo.cachedIndex = (fontInfo.cachedIndex & 4) | 2;
            } else {
                fontInfo.cachedIndex = (fontInfo.cachedIndex & 4) | 1;
            }
        }
        return (fontInfo.cachedIndex & 3) == 2;
    }

    public boolean hasPending() {
        return !((ComparatorTreeSet) ((NodeSet) this.first).target).isEmpty()
                || !((ComparatorTreeSet) ((NodeSet) this.third).target).isEmpty()
                || !((ComparatorTreeSet) ((NodeSet) this.second).target).isEmpty();
    }

    public boolean isComplete() {
        // A state still holding its initial value is complete only if its parent exists and is
        // complete, checked recursively up the chain. A state whose value has changed is complete
        // regardless of its parent.
        if (((SetupState) this.first).getValue() == this.third) {
            RenderState forkedEvent = (RenderState) this.second;
            if (forkedEvent == null || !forkedEvent.isComplete()) {
                return false;
            }
        }
        return true;
    }

    // Walks the text through the emoji trie and reports each matched emoji to the callback.
    public Object segmentEmoji(CharSequence charSequence, int cursor, int end, int limit, boolean replaceAll, EmojiCallback callback) {
        // Matching starts at the trie root held in second. The first code point is read before the
        // loop, so cursor must be a valid index into the text.
        EmojiProcessState state = new EmojiProcessState((EmojiTrieNode) ((EmojiMetadataRepo) this.second).root);
        int codePointAt = Character.codePointAt(charSequence, cursor);
        int emojiCount = 0;
        boolean keepGoing = true;
        outer:
        while (true) {
            int segmentStart = cursor;
            // The scan stops at end, once limit emojis have been reported, or when the callback
            // returns false.
            while (cursor < end && emojiCount < limit && keepGoing) {
                EmojiTrieNode child = (EmojiTrieNode) state.current.children.get(codePointAt);
                int action;
                // Action 1 means no emoji starts here, action 2 means consume this code point and
                // keep matching, and action 3 means a finished emoji ends just before this code
                // point.
                if (state.mode != 2) {
                    if (child == null) {
                        state.reset();
                        action = 1;
                    } else {
                        state.mode = 2;
                        state.current = child;
                        state.matchLength = 1;
                        action = 2;
                    }
                } else if (child != null) {
                    state.current = child;
                    state.matchLength++;
                    action = 2;
                } else if (codePointAt == 65038) {
                    // text presentation selector
                    state.reset();
                    action = 1;
                } else if (codePointAt != 65039) {
                    EmojiTrieNode current = state.current;
                    if (current.data != null) {
                        // A single-code-point match counts only if the state reports it as a
                        // default emoji; longer matches always count.
                        if (state.matchLength == 1) {
                            if (!state.isDefaultEmoji()) {
                                state.reset();
                                action = 1;
                            } else {
                                state.flushNode = state.current;
                                state.reset();
                                action = 3;
                            }
                        } else {
                            state.flushNode = current;
                            state.reset();
                            action = 3;
                        }
                    } else {
                        state.reset();
                        action = 1;
                    }
                } else {
                    // emoji presentation selector
                    action = 2;
                }
                state.lastCodePoint = codePointAt;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // Without replaceAll, an emoji the font already draws is skipped. The next
                        // segment starts at cursor, so the code point that ended the match is
                        // scanned again as a possible start.
                        if (!replaceAll && hasGlyphCached(charSequence, segmentStart, cursor, state.flushNode.data)) {
                            continue outer;
                        }
                        keepGoing = callback.handleEmoji(charSequence, segmentStart, cursor, state.flushNode.data);
                        emojiCount++;
                        continue outer;
                    }
                    cursor = Character.charCount(codePointAt) + cursor;
                    if (cursor < end) {
                        codePointAt = Character.codePointAt(charSequence, cursor);
                    }
                    continue;
                }
                // On no match, the cursor moves one code point past the segment start rather than
                // past the current cursor. A partial match that fails on its third code point is
                // therefore rescanned from its second.
                cursor = Character.charCount(Character.codePointAt(charSequence, segmentStart)) + segmentStart;
                if (cursor < end) {
                    codePointAt = Character.codePointAt(charSequence, cursor);
                }
                continue outer;
            }
            // Text that ends in the middle of a match is flushed under the same tests as action 3:
            // a complete node, a long enough or default emoji, room under limit, a true keepGoing,
            // and the glyph check unless replaceAll is set.
            if (state.mode == 2 && state.current.data != null && (state.matchLength > 1 || state.isDefaultEmoji())
                    && emojiCount < limit && keepGoing
                    && (replaceAll || !hasGlyphCached(charSequence, segmentStart, cursor, state.current.data))) {
                callback.handleEmoji(charSequence, segmentStart, cursor, state.current.data);
            }
            return callback.result();
        }
    }

    public boolean onEditorAction(int imeAction) {
        // Codes 0 through 7 are accepted. Codes 2 through 7 first require the keyboard action set
        // and throw when it is missing, and any other code logs and returns false.
        if (imeAction == 7) {
            getKeyboardActions();
        } else if (imeAction == 2) {
            getKeyboardActions();
        } else if (imeAction == 6) {
            getKeyboardActions();
        } else if (imeAction == 5) {
            getKeyboardActions();
        } else if (imeAction == 3) {
            getKeyboardActions();
        } else if (imeAction == 4) {
            getKeyboardActions();
        } else if (imeAction != 1 && imeAction != 0) {
            Logger.log("invalid ImeAction");
            return false;
        }
        // Only codes 5, 6 and 7 act: 6 moves focus with argument 1, 5 with argument 2, and 7
        // forwards to the platform text input when one is set. Every other accepted code returns
        // false.
        if (imeAction == 6) {
            FocusController focusController = (FocusController) this.third;
            if (focusController == null) {
                CollectionUtil2.throwUninitialized("focusManager");
                throw null;
            }
            ((FocusControllerImpl) focusController).moveFocus(1, true);
            return true;
        } else if (imeAction == 5) {
            FocusController focusController2 = (FocusController) this.third;
            if (focusController2 == null) {
                CollectionUtil2.throwUninitialized("focusManager");
                throw null;
            }
            ((FocusControllerImpl) focusController2).moveFocus(2, true);
            return true;
        } else if (imeAction == 7) {
            PlatformTextInput platformTextInput = (PlatformTextInput) this.first;
            if (platformTextInput != null) {
                ((TextInputSessionHandle) platformTextInput).performImeAction();
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    public void setCurrent(Object entry) {
        long currentChainPosition = HashNoise.currentThreadId();
        if (currentChainPosition == MainThreadInfo.threadId) {
            this.third = entry;
            return;
        }

        // Writers from other threads serialize on second. An existing entry is overwritten in
        // place, while a new thread id publishes the map returned by with through the atomic
        // reference.
        synchronized (this.second) {
            ThreadValueMap cache = (ThreadValueMap) ((AtomicReference) this.first).get();
            int i = cache.indexOf(currentChainPosition);
            if (i >= 0) {
                cache.values[i] = entry;
                return;
            }
            ((AtomicReference) this.first).set(cache.with(currentChainPosition, entry));
        }
    }

    public void setCanvas(DrawCanvas stateReadObserver) {
        DrawState drawState = (DrawState) this.third;
        drawState.params.canvas = stateReadObserver;
    }

    public void setDensity(ScreenDensity density) {
        DrawState drawState = (DrawState) this.third;
        drawState.params.density = density;
    }

    public void setLayoutDirection(LayoutDirection2 layoutDirection) {
        DrawState drawState = (DrawState) this.third;
        drawState.params.layoutDirection = layoutDirection;
    }

    public void setTimestamp(long timestamp) {
        DrawState drawState = (DrawState) this.third;
        drawState.params.timestamp = timestamp;
    }

    public void removeObserver() {
        ObserverMap observers = (ObserverMap) this.first;
        String key = (String) this.second;

        List mutableSetOrNull = (List) observers.get(key);

        if (mutableSetOrNull != null) {
            mutableSetOrNull.remove((ResultSupplier) this.third);
        }
        // When the removal empties the list, set is not called for the key.
        if (mutableSetOrNull != null && !mutableSetOrNull.isEmpty()) {
            observers.set(key, mutableSetOrNull);
        }
    }
}
