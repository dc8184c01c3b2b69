/*
 * Sets the window title for whichever page the pager now shows.
 */
package tv.reader.pi;

final class PageChangeHandler {
    private final ContentPage page;

    PageChangeHandler(ContentPage page) {
        this.page = page;
    }

    // the window shows the section's title, else the app's name
    final void onPageChanged(int current) {
        // Pages before the first section give a negative index. With a cover and an index, page 1
        // gives 1 - 2 = -1.
        int section = current - this.page.settings.firstSectionPage();
        if (section >= 0) {
            this.page.activity.setTitle(this.page.settings.sections.get(section).title);
        } else {
            this.page.activity.setTitle(R.string.app_name);
        }
    }
}
