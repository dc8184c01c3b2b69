/*
 * Tracks the shown page and tells one PageChangeHandler after each move.
 */
package tv.reader.pi;

import android.content.Context;
import android.widget.ViewAnimator;

// shows one of its pages at a time
final class PagerView extends ViewAnimator {
    private PageChangeHandler listener;

    PagerView(Context context) {
        super(context);
    }

    final void setCurrentPage(int page) {
        // An out-of-range page is ignored with no callback, so callers may pass the current page
        // minus or plus one without checking.
        if (page >= 0 && page < this.getChildCount()) {
            this.setDisplayedChild(page);
            if (this.listener != null) {
                this.listener.onPageChanged(page);
            }
        }
    }

    final int getCurrentPage() {
        return this.getDisplayedChild();
    }

    final void setOnPageChangeListener(PageChangeHandler listener) {
        this.listener = listener;
    }
}
