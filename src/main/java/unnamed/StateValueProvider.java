/*
 * Answers a Boolean about a TextStateHolder. Kind 2 and above compare the holder's text with the
 * text inside its state value. Kinds 0 and 1 run that same comparison and yield false when there
 * is no holder.
 */
package unnamed;

public final class StateValueProvider implements ResultSupplier {
    public final int kind;
    public final TextStateHolder source;

    public StateValueProvider(TextStateHolder source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object provide() {
        TextStateHolder source = this.source;
        switch(kind) {
        case 0: {
            return source != null ? ((Boolean)new StateValueProvider(source, 2).provide()).booleanValue() : false;
        }
        case 1: {
            return source != null ? ((Boolean)new StateValueProvider(source, 2).provide()).booleanValue() : false;
        }
        default: {
            AnnotatedString text = source.text;
            ValueBox value = (ValueBox)source.state.getValue();
            // The state's text is taken as null when either the value or its inner part is
            // missing.
            AnnotatedString annotatedString = value == null ? null : value.inner == null ? null : value.inner.text;
            return ListUtil.nullSafeEquals(text, annotatedString);
        }
        }
    }
}
