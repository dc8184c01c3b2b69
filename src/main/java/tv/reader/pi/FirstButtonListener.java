/*
 * Steps the pager back one page. On the first page setCurrentPage ignores -1, so nothing changes.
 */
package tv.reader.pi;

import android.view.View;

// the previous page
final class FirstButtonListener implements View.OnClickListener {
    private final ContentPage page;

    FirstButtonListener(ContentPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.container.setCurrentPage(this.page.container.getCurrentPage() - 1);
    }
}
