/*
 * Serializable holder of a regex, with kind recording how it was built: 1 when compiled from a
 * string, 0 for the no-argument form, which leaves pattern for later assignment. toString prints
 * the stored pattern in either case.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class RegexPattern implements Serializable {

    public final int kind;
    public Object pattern;

    public RegexPattern(String regex) {
        this.kind = 1;
        Pattern patternCompile = Pattern.compile(regex);
        this.pattern = patternCompile;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return String.valueOf(this.pattern);
            default:
                return ((Pattern) this.pattern).toString();
        }
    }

    public RegexPattern() {
        this.kind = 0;
    }
}
