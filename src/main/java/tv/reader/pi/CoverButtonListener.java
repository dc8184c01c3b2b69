/*
 * Handles the cover's two buttons and moves the pager according to the clicked view's id.
 */
package tv.reader.pi;

import android.view.View;

final class CoverButtonListener implements View.OnClickListener {
    private final ContentPage page;

    CoverButtonListener(ContentPage page) {
        this.page = page;
    }

    // Read opens the first section, Index the index
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.first) {
            this.page.container.setCurrentPage(this.page.settings.firstSectionPage());
        } else {
            // Any other id goes to page 1, which is the index page when the book has both a cover
            // and an index.
            this.page.container.setCurrentPage(1);
        }
    }
}
