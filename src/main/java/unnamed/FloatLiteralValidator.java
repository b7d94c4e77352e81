/*
 * Scans the string once with two cursors, start and end, closing in from both sides. It first
 * trims, then consumes a sign, then a hex or decimal mantissa, and finally a shared
 * exponent-and-suffix tail. Each stage either returns early or advances start. The value -1 marks
 * failure, and a start past end means the whole text was consumed and the literal is accepted.
 */
package unnamed;

public abstract class FloatLiteralValidator extends StringChecksBase {

    // Checks whether the trimmed string is a floating-point literal: decimal, hexadecimal with a binary
    // exponent, NaN or Infinity, with an optional sign and an optional f/d suffix.
    public static final boolean isFloatLiteral(String value) {
        int end = value.length() - 1;
        int start;
        // Any character at or below the space character counts as whitespace. An empty or
        // all-whitespace string leaves start past end and fails.
        for (start = 0; start <= end && value.charAt(start) <= ' '; start++) {}
        if (start > end) {
            return false;
        }
        // The trailing trim stops at start, so at least one non-space character remains.
        for (; end > start && value.charAt(end) <= ' '; end--) {}
        if (value.charAt(start) == '+' || value.charAt(start) == '-') {
            start++;
        }
        if (start > end) {
            return false;
        }
        int isHex;
        // A lone "0", with or without a sign, is accepted at once. OR-ing 0x20 lowercases the next
        // letter, so both "0x" and "0X" switch to hexadecimal parsing.
        if (value.charAt(start) == '0') {
            int afterZero = start + 1;
            if (afterZero > end) {
                return true;
            }
            if ((value.charAt(afterZero) | 0x20) == 120) {
                start += 2;
                int pos;
                for (pos = start; pos <= end; pos++) {
                    char ch = value.charAt(pos);
                    // Subtracting and masking to 16 bits wraps characters below the range to large
                    // values, so one unsigned comparison tests both bounds. The loop stops at the
                    // first character that is neither 0-9 nor a-f/A-F.
                    if ((ch - 48 & 0xffff) >= 10 && ((ch | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                    }
                }
                int hasIntDigits = start != pos ? 1 : 0;
                if (pos <= end) {
                    int hasFracDigits;
                    if (value.charAt(pos) == '.') {
                        pos++;
                        int fracEnd;
                        for (fracEnd = pos; fracEnd <= end; fracEnd++) {
                            char ch = value.charAt(fracEnd);
                            if ((ch - 48 & 0xffff) >= 10 && ((ch | 0x20) - 97 & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFracDigits = pos != fracEnd ? 1 : 0;
                        pos = fracEnd;
                    } else {
                        hasFracDigits = 0;
                    }
                    // At least one hex digit is required on one side of the point or the other, so
                    // "0x." fails.
                    if (hasIntDigits != 0 || hasFracDigits != 0) {
                        start = pos;
                    } else {
                        start = -1;
                    }
                } else {
                    start = -1;
                }
                // The hex mantissa must be followed by more text, because a hex form needs a p
                // exponent. "0x1" fails here, while "0x1p3" goes on.
                if (start == -1 || start > end) {
                    return false;
                }
                isHex = 1;
            } else {
                isHex = 0;
            }
        } else {
            isHex = 0;
        }
        if (isHex == 0) {
            int pos;
            for (pos = start; pos <= end && (value.charAt(pos) - 48 & 0xffff) < 10; pos++) {}
            int hasIntDigits = start != pos ? 1 : 0;
            if (pos > end) {
                start = pos;
            } else {
                int hasFracDigits;
                if (value.charAt(pos) == '.') {
                    pos++;
                    for (start = pos; start <= end && (value.charAt(start) - 48 & 0xffff) < 10; start++) {}
                    if (pos != start) {
                        hasFracDigits = 1;
                    } else {
                        hasFracDigits = 0;
                    }
                } else {
                    start = pos;
                    hasFracDigits = 0;
                }
                // With no digits at all, the rest must be exactly "NaN" (end == start + 2) or
                // "Infinity" (end == start + 7), matched at start. Anything else fails.
                if (hasIntDigits == 0 && hasFracDigits == 0) {
                    String special;
                    if (end == start + 2) {
                        special = "NaN";
                    } else if (end == start + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringHelper.indexOf(value, special, start, false) != start) {
                        start = -1;
                    } else {
                        // A matched special word consumes the rest of the string, so no exponent
                        // or suffix may follow it.
                        start = end + 1;
                    }
                }
            }
            if (start == -1) {
                return false;
            }
            if (start > end) {
                return true;
            }
        }
        int next = start + 1;
        int marker = value.charAt(start) | 0x20;
        // The exponent marker is p for hex and e for decimal. Without a marker, only a decimal
        // literal may end in a single f or d, so "2.5f" passes and "2.5fd" fails.
        if (marker != (isHex != 0 ? 112 : 101)) {
            return isHex == 0 && (marker == 102 || marker == 100) && next > end;
        }
        if (next > end) {
            return false;
        }
        // An optional exponent sign must itself be followed by text, so "1e-" fails.
        if (value.charAt(next) == '+' || value.charAt(next) == '-') {
            next = start + 2;
            if (next > end) {
                return false;
            }
        }
        for (; next <= end && (value.charAt(next) - 48 & 0xffff) < 10; next++) {}
        if (next > end) {
            return true;
        }
        // After the exponent digits, at most one trailing f or d is allowed, for hex and decimal
        // alike: "1e5d" and "0x1p3f" both pass.
        if (next == end) {
            int last = value.charAt(next) | 0x20;
            return last == 102 || last == 100;
        }
        return false;
    }
}
