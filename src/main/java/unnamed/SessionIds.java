package unnamed;

import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/** Session ids start with the UTC start time, so directory names sort by start. */
public final class SessionIds {
    /**
     * Fixed-width digits make text order equal to time order, and UTC keeps ids independent of the
     * device zone.
     */
    public static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss").withZone(ZoneOffset.UTC);

    private SessionIds() {
    }
}
