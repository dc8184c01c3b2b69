/*
 * A click on the cover image skips the index and opens the first section's page.
 */
package tv.reader.pi;

import android.view.View;

final class CoverImageClickListener implements View.OnClickListener {
    private final ContentPage page;

    CoverImageClickListener(ContentPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.container.setCurrentPage(this.page.settings.firstSectionPage());
    }
}
