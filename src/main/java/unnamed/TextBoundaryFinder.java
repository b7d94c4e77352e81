/*
 * Adapts a Compose text segment finder to the platform SegmentFinder by forwarding each of the
 * four boundary queries to the delegate, offset in and boundary out.
 */
package unnamed;

import android.text.SegmentFinder;

/**
 * The platform base class exists only from API 34, and results, including any no-boundary value,
 * pass through unchecked.
 */
public final class TextBoundaryFinder extends SegmentFinder {
    public final androidx.compose.ui.text.android.selection.SegmentFinder delegate;

    public TextBoundaryFinder(androidx.compose.ui.text.android.selection.SegmentFinder delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final int nextEndBoundary(int offset) {
        return this.delegate.nextEndBoundary(offset);
    }


    @Override
    public final int nextStartBoundary(int offset) {
        return this.delegate.nextStartBoundary(offset);
    }


    @Override
    public final int previousEndBoundary(int offset) {
        return this.delegate.previousEndBoundary(offset);
    }


    @Override
    public final int previousStartBoundary(int offset) {
        return this.delegate.previousStartBoundary(offset);
    }
}
