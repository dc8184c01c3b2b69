/*
 * Moves one page forward. On the last page the pager ignores the step.
 */
package tv.reader.pi;

import android.view.View;

// the next page
final class SecondButtonListener implements View.OnClickListener {
    private final ContentPage page;

    SecondButtonListener(ContentPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.container.setCurrentPage(this.page.container.getCurrentPage() + 1);
    }
}
