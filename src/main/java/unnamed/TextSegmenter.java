/*
 * Finds the text segment after or before an offset, using one of three strategies chosen by mode.
 * Mode 0 steps through a BreakIterator's boundaries, and mode 1 uses the iterator but accepts only
 * spans that begin and end on letters or digits. Any other mode walks the lines of a TextLayout.
 * The impl field holds the BreakIterator or TextLayout, and a null impl throws through
 * ListUtil.throwUninitialized. setText stores the text and, in modes 0 and 1, passes it to the
 * iterator. Results are int arrays built by getRange, or null when no segment exists.
 */
package unnamed;

import java.text.BreakIterator;

public final class TextSegmenter extends SegmentIterator {

    public Object impl;
    public final int mode;

    public TextSegmenter(int mode) {
        super();
        this.mode = mode;
    }

    public static TextSegmenter lineInstance;
    public static TextSegmenter wordInstance;
    public static TextSegmenter characterInstance;

    /**
     * Used as direction arguments to getOffsetForDirection.
     */
    public static final LayoutDirection rtlDirection = LayoutDirection.Rtl;
    public static final LayoutDirection ltrDirection = LayoutDirection.Ltr;

    @Override
    public final int[] getFollowingRange(int index) {
        switch (mode) {
            case 0: {
                var length = getText().length();
                // Offsets at or past the end have no following segment; negative offsets are
                // clamped to 0 first.
                if (length > 0 && index < length) {
                    if (index < 0) {
                        index = 0;
                    }
                    do {
                        var breakIterator = (BreakIterator) impl;
                        if (breakIterator == null) {
                            ListUtil.throwUninitialized("impl");
                            throw null;
                        }
                        // At a boundary, the segment runs to the next boundary; otherwise index
                        // jumps to the next boundary and the loop retries. Example: with
                        // boundaries 0, 2, 3, 5, index 1 moves to 2 and yields the range 2 to 3.
                        boolean boundary = breakIterator.isBoundary(index);
                        breakIterator = (BreakIterator) impl;
                        if (boundary) {
                            if (breakIterator == null) {
                                ListUtil.throwUninitialized("impl");
                                throw null;
                            }
                            int following = breakIterator.following(index);
                            // following returns -1, BreakIterator.DONE, when index is already the
                            // last boundary.
                            if (following == -1) {
                                return null;
                            }
                            return getRange(index, following);
                        }
                        if (breakIterator == null) {
                            ListUtil.throwUninitialized("impl");
                            throw null;
                        }
                        index = breakIterator.following(index);
                    } while (index != -1);
                }
                return null;
            }
            case 1: {
                if (getText().length() > 0 && index < getText().length()) {
                    if (index < 0) {
                        index = 0;
                    }
                    do {
                        // A segment may start at any letter or digit. The next boundary must then
                        // be a word end, or null is returned without searching further. Example:
                        // in "hi there" at index 0, following gives 2, and isWordEnd(2) holds, so
                        // the range is 0 to 2.
                        if (isWordChar(index) || isWordChar(index) && (index == 0 || !isWordChar(index - 1))) {
                            var iterator = (BreakIterator) impl;
                            if (iterator == null) {
                                ListUtil.throwUninitialized("impl");
                                throw null;
                            }
                            int following = iterator.following(index);
                            if (following != -1 && isWordEnd(following)) {
                                return getRange(index, following);
                            }
                            return null;
                        }
                        var iterator = (BreakIterator) impl;
                        if (iterator == null) {
                            ListUtil.throwUninitialized("impl");
                            throw null;
                        }
                        // Positions that are not letters or digits skip to the next boundary; the
                        // loop ends when none remains.
                        index = iterator.following(index);
                    } while (index != -1);
                }
                return null;
            }
            default: {
                if (getText().length() > 0 && index < getText().length()) {
                    Object obj = impl;
                    LayoutDirection layoutDirection = rtlDirection;
                    if (index < 0) {
                        TextLayout layoutResult = (TextLayout) obj;
                        if (layoutResult == null) {
                            ListUtil.throwUninitialized("layoutResult");
                            throw null;
                        }
                        index = layoutResult.paragraphs.lineForOffset(0);
                    } else {
                        TextLayout layoutResult2 = (TextLayout) obj;
                        if (layoutResult2 == null) {
                            ListUtil.throwUninitialized("layoutResult");
                            throw null;
                        }
                        // If the offset this line yields for rtlDirection is not index, index lies
                        // inside the line, so the following segment starts at the next line.
                        int rtlStartOffsetForLine = layoutResult2.paragraphs.lineForOffset(index);
                        if (getOffsetForDirection(rtlStartOffsetForLine, layoutDirection) != index) rtlStartOffsetForLine++;
                        index = rtlStartOffsetForLine;
                    }
                    TextLayout layoutResult4 = (TextLayout) impl;
                    if (layoutResult4 == null) {
                        ListUtil.throwUninitialized("layoutResult");
                        throw null;
                    }
                    // A line number at or past lineCount means no following line. Otherwise the
                    // range runs from the line's rtlDirection offset to one past its ltrDirection
                    // offset.
                    if (index < layoutResult4.paragraphs.lineCount) {
                        int rtlStart = getOffsetForDirection(index, rtlDirection);
                        int ltrEndExclusive = getOffsetForDirection(index, ltrDirection) + 1;
                        return getRange(rtlStart, ltrEndExclusive);
                    }
                    return null;
                } else {
                    return null;
                }
            }
        }
    }

    @Override
    public final int[] getPrecedingRange(int index) {
        switch (mode) {
            case 0: {
                var length = getText().length();
                // Offsets at or before 0 have no preceding segment; offsets past the end are
                // clamped to the length.
                if (length > 0 && index > 0) {
                    if (index > length) {
                        index = length;
                    }
                    do {
                        BreakIterator breakIterator = (BreakIterator) impl;
                        if (breakIterator == null) {
                            ListUtil.throwUninitialized("impl");
                            throw null;
                        }
                        // At a boundary, the segment runs from the previous boundary to index;
                        // otherwise index moves back to the previous boundary and retries.
                        if (breakIterator.isBoundary(index)) {
                            breakIterator = (BreakIterator) impl;
                            if (breakIterator == null) {
                                ListUtil.throwUninitialized("impl");
                                throw null;
                            }
                            int preceding = breakIterator.preceding(index);
                            if (preceding == -1) {
                                return null;
                            }
                            return getRange(preceding, index);
                        } else {
                            breakIterator = (BreakIterator) impl;
                            if (breakIterator == null) {
                                ListUtil.throwUninitialized("impl");
                                throw null;
                            }
                            index = breakIterator.preceding(index);
                            continue;
                        }
                    } while (index != -1);
                }
            }
            // Breaking out of the switch reaches the final return null, which covers each case
            // that finds no segment.
            break;
            case 1: {
                var length = getText().length();
                if (length > 0 && index > 0) {
                    if (index > length) {
                        index = length;
                    }
                    do {
                        // Stepping back can bring index to 0, where preceding returns -1 and the
                        // result is null. Otherwise the previous boundary must start a word: a
                        // letter or digit not preceded by one.
                        if (index <= 0 || isWordChar(index - 1) || isWordEnd(index)) {
                            var iterator = (BreakIterator) impl;
                            if (iterator == null) { ListUtil.throwUninitialized("impl"); throw null; }
                            int preceding = iterator.preceding(index);
                            if (preceding != -1 && isWordChar(preceding) && (preceding == 0 || !isWordChar(preceding - 1))) {
                                return getRange(preceding, index);
                            }
                            return null;
                        } else {
                            var iterator = (BreakIterator) impl;
                            if (iterator == null) { ListUtil.throwUninitialized("impl"); throw null; }
                            // Positions that neither follow a word character nor end a word move
                            // back to the previous boundary.
                            index = iterator.preceding(index);
                            continue;
                        }
                    } while (index != -1);
                }
            }
            break;
            default:
                if (getText().length() > 0 && index > 0) {
                    var length = getText().length();
                    var layoutResult = (TextLayout) impl;
                    var direction = ltrDirection;
                    if (index > length) {
                        if (layoutResult == null) {
                            ListUtil.throwUninitialized("layoutResult");
                            throw null;
                        }
                        var currentLength = getText().length();
                        // Offsets past the end use the line that holds the end of the text.
                        index = layoutResult.paragraphs.lineForOffset(currentLength);
                    } else {
                        if (layoutResult == null) {
                            ListUtil.throwUninitialized("layoutResult");
                            throw null;
                        }
                        var lineForOffset = layoutResult.paragraphs.lineForOffset(index);
                        // If index is not one past this line's ltrDirection offset, it lies inside
                        // the line, so the previous line is used. A negative line number returns
                        // null below.
                        if (getOffsetForDirection(lineForOffset, direction) + 1 != index) lineForOffset--;
                        index = lineForOffset;
                    }
                    if (index < 0) {
                        return null;
                    }
                    var begin = getOffsetForDirection(index, rtlDirection);
                    var end = getOffsetForDirection(index, direction) + 1;
                    return getRange(begin, end);
                } else {
                    return null;
                }
        }
        return null;
    }

    /**
     * Compares the requested direction with the paragraph direction found at lineStart(offset).
     * When they differ, it returns lineStart(offset). When they match, it returns one less than
     * lineEnd(offset, false), and callers add 1 to that form to get an exclusive end.
     */
    public int getOffsetForDirection(int offset, LayoutDirection direction) {
        var layoutResult = (TextLayout) impl;
        if (layoutResult == null) {
            ListUtil.throwUninitialized("layoutResult");
            throw null;
        }
        var line = layoutResult.lineStart(offset);
        var layoutResult2 = (TextLayout) impl;
        if (layoutResult2 == null) {
            ListUtil.throwUninitialized("layoutResult");
            throw null;
        }
        var rtl = layoutResult2.paragraphDirection(line);
        var layoutResult3 = (TextLayout) impl;
        if (direction != rtl) {
            if (layoutResult3 == null) {
                ListUtil.throwUninitialized("layoutResult");
                throw null;
            }
            return layoutResult3.lineStart(offset);
        } else {
            if (layoutResult3 == null) {
                ListUtil.throwUninitialized("layoutResult");
                throw null;
            }
            var prev = layoutResult3.paragraphs.lineEnd(offset, false);
            return prev - 1;
        }
    }

    public void setText(String str) {
        switch (mode) {
            case 0: {
                // The text is stored before the iterator check, so a null impl throws after the
                // text has already changed.
                this.text = str;
                var impl = (BreakIterator) this.impl;
                if (impl == null) {
                    ListUtil.throwUninitialized("impl");
                    throw null;
                }
                impl.setText(str);
                break;
            }
            default: {
                this.text = str;
                // Line mode holds a text layout rather than a break iterator.
                if (mode != 1) {
                    break;
                }
                var impl = (BreakIterator) this.impl;
                if (impl == null) {
                    ListUtil.throwUninitialized("impl");
                    throw null;
                }
                impl.setText(str);
                break;
            }
        }
    }

    /**
     * True when index follows a letter or digit and is either the text end or not itself a letter
     * or digit. Example: in "ab c", isWordEnd(2) is true and isWordEnd(1) is false.
     */
    public boolean isWordEnd(int index) {
        return index > 0 && isWordChar(index - 1) && (index == getText().length() || !isWordChar(index));
    }

    public boolean isWordChar(int index) {
        // Out-of-range indices count as non-word; a surrogate pair starting at index is tested as
        // one code point.
        if (index >= 0 && index < getText().length()) {
            return Character.isLetterOrDigit(getText().codePointAt(index));
        }
        return false;
    }


}
