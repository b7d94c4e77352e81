package unnamed;

/** Editing state of a text field: its text, selection and composition. */
public final class TextFieldValue {
    /** The offset offsets in [text] of the composition region. If there is no composition this should be null. */
    public final TextRange composition;

    /** The editable text with input style information. */
    public final AnnotatedString text;

    /** The offset offsets in [text] of the selection region. If nothing is selected it represents the cursor offset. */
    public final long selection;

    /**
     * @param annotatedString The editable text with input style information.
     * @param selection       The offset offsets in [text] of the selection region. If nothing is selected it represents
     *                      the cursor offset.
     * @param composition     The offset offsets in [text] of the composition region. If there is no composition this should
     *                        be null.
     */
    public TextFieldValue(AnnotatedString annotatedString, long selection, TextRange composition) {
        // The selection is clamped to the text length, so offsets past the end of new text never
        // survive into the stored value.
        long selectionSanitized = TextRangeUtil.clampToLength(selection, annotatedString.value.length());
        TextRange compositionSanitized;
        // A null composition stays null. A present one is clamped against the same length as the
        // selection.
        if (composition != null) {
            long compositionStart = composition.packed;
            long compositionLen = annotatedString.value.length();
            compositionSanitized = new TextRange(TextRangeUtil.clampToLength(compositionStart, compositionLen));
        } else {
            compositionSanitized = null;
        }
        this.text = annotatedString;
        this.selection = selectionSanitized;
        this.composition = compositionSanitized;
    }

    /** Copies [value]; bits set in [$changed] keep its text (1), selection (2) and composition (4), else composition is dropped. */
    public static TextFieldValue copy(TextFieldValue value, AnnotatedString annotatedString, long selection, int $changed) {
        // Each set bit takes that part from the existing value and ignores the passed argument.
        if (($changed & 0x1) != 0)
            annotatedString = value.text;
        if (($changed & 0x2) != 0)
            selection = value.selection;
        // Composition is only ever kept from the existing value. Without bit 4 it is cleared,
        // never taken from a caller.
        TextRange composition = (($changed & 0x4) != 0) ? value.composition : null;

        return new TextFieldValue(annotatedString, selection, composition);
    }

    /**
     * @param annotatedString The editable text to put into the TextField.
     * @param selection       The offset offsets in [text]. If nothing is selected it represents the cursor offset.
     */
    public TextFieldValue(int $default, long selection, String annotatedString) {
        // Bit 1 replaces the text with an empty string, and bit 2 uses TextRange.DEFAULT as the
        // selection. Composition always starts as null.
        this(new AnnotatedString(($default & 1) != 0 ? "" : annotatedString), ($default & 2) != 0 ? TextRange.DEFAULT : selection, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof TextFieldValue)) return Boolean.FALSE;

        TextFieldValue textFieldValue = (TextFieldValue) other;

        // Selection is compared as a packed long, so it is equal only when start and end both
        // match.
        if (!TextRange.equalsPacked(selection, textFieldValue.selection)) return Boolean.FALSE;
        if (!ListUtil.equalsNullable(composition, textFieldValue.composition))
            return Boolean.FALSE;
        return ListUtil.equalsNullable(text, textFieldValue.text);
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields that equals compares, so equal values hash alike. A
        // null composition contributes 0.
        int result = text.hashCode() * 31;

        result = Interpolator2.mixHash(selection, result, 31);

        return result + (composition != null ? Long.hashCode(composition.packed) : 0);
    }

    @Override
    public final String toString() {
        String str = TextRange.toDisplayString(selection);
        return "TextFieldValue(text='".concat(text.toString()).concat("', selection=").concat(str).concat(", composition=")
                .concat(String.valueOf(composition)).concat(")");
    }
}
