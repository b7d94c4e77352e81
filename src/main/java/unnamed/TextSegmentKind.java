/*
 * Seven text segment kinds, with ordinals from 0 for Paragraph to 6 for String, in declaration
 * order.
 */
package unnamed;

public enum TextSegmentKind {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String,
}
