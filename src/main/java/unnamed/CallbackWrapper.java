/*
 * Holds one ComposeContent callback inside a PointerEventHelpers that is also a StringAppendable.
 */
package unnamed;

public final class CallbackWrapper extends PointerEventHelpers implements StringAppendable {
    public final ComposeContent callback;

    public CallbackWrapper(ComposeContent callback) {
        this.callback = callback;
    }
}
