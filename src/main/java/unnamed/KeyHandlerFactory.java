/*
 * Composable modifier factory that turns its captured map, text and styling settings into a
 * key-event handler modifier. Each invoke remembers a PressTracker and an IdHolder across
 * recompositions and builds a KeyProcessor from them and the fields. It caches a reference to the
 * processor's process method and rebuilds that reference only when the composer reports the
 * processor changed. The handler is wrapped around EmptyModifier.
 */
package unnamed;

public final class KeyHandlerFactory implements Function3 {
    public final MapState mapState;
    public final MapConfig config;
    public final TextFieldValue geometry;
    public final boolean enabled;
    public final boolean focused;
    public final ColorPalette colors;
    public final ShapeSpec shape;
    public final Converter onKey;
    public final int options;

    public KeyHandlerFactory(MapState mapState, MapConfig config, TextFieldValue geometry, boolean enabled,
            boolean focused, ColorPalette colors, ShapeSpec shape, Converter onKey, int options) {
        this.mapState = mapState;
        this.config = config;
        this.geometry = geometry;
        this.enabled = enabled;
        this.focused = focused;
        this.colors = colors;
        this.shape = shape;
        this.onKey = onKey;
        this.options = options;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object obj3) {
        Modifier receiver = (Modifier) modifier;
        Composer device = (Composer) composer;
        ((Integer) obj3).getClass();
        // The three rememberedValue reads are taken in slot order, so adding, removing or
        // reordering them would hand a remembered object to the wrong cast.
        device.startReplaceableGroup(851809892);
        Object rememberedTracker = device.rememberedValue();
        Object empty = EmptySentinel.INSTANCE;
        // EmptySentinel marks an unfilled slot; the first composition fills it, and later ones
        // reuse the same instance.
        if (rememberedTracker == empty) {
            rememberedTracker = new PressTracker();
            device.updateRememberedValue(rememberedTracker);
        }
        PressTracker scope = (PressTracker) rememberedTracker;
        Object rememberedIds = device.rememberedValue();
        if (rememberedIds == empty) {
            rememberedIds = new IdHolder();
            device.updateRememberedValue(rememberedIds);
        }
        IdHolder idHolder = (IdHolder) rememberedIds;
        final KeyProcessor keyProcessor = new KeyProcessor(this.mapState, config, this.geometry, enabled, focused, scope, colors, shape, idHolder, onKey, this.options);
        boolean zChanged = device.changed(keyProcessor);
        Object rememberedHandler = device.rememberedValue();
        // A new KeyProcessor is built on every call, so the handler is replaced whenever changed()
        // reports a difference; otherwise the remembered handler is kept.
        if (zChanged || rememberedHandler == empty) {
            Dispatcher dispatcher = new Dispatcher(1, keyProcessor, KeyProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 9);
            device.updateRememberedValue(dispatcher);
            rememberedHandler = dispatcher;
        }
        Converter keyHandler = (Converter) (FunctionReference) rememberedHandler;
        Modifier modifierCreateKeyHandler = CoroutineUtils.createKeyHandler(EmptyModifier.INSTANCE, keyHandler);
        device.endNode(false);
        return modifierCreateKeyHandler;
    }
}
