/*
 * Watches one touch from down to up and moves the pager by one page when the touch counts as a
 * swipe.
 */
package tv.reader.pi;

import android.view.MotionEvent;
import android.view.View;

// a horizontal swipe turns the page; the view still gets the touch, for clicks and scrolling
final class PageTouchListener implements View.OnTouchListener {
    /**
     * The least horizontal travel for a swipe, in dp, converted to px on each check.
     */
    private static final float SWIPE_DP = 60.0f;

    private final ContentPage page;
    private float downX;
    private float downY;

    PageTouchListener(ContentPage page) {
        this.page = page;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = event.getX();
            this.downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - this.downX;
            // At density 1, a dx of -100 with a dy of 10 passes both tests; a dx of 50 is too
            // short.
            if (Math.abs(dx) > this.page.dpToPx(SWIPE_DP) && Math.abs(dx) > 2 * Math.abs(event.getY() - this.downY)) {
                PagerView container = this.page.container;
                // A leftward (negative) dx goes forward. PagerView ignores a target past either
                // end.
                container.setCurrentPage(container.getCurrentPage() + (dx < 0 ? 1 : -1));
            }
        }
        return false;
    }
}
