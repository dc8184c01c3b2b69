/*
 * Turns a tap on a line of the book's index into a jump to the matching section, counting past any
 * cover and index pages before the sections.
 */
package tv.reader.pi;

import android.view.View;
import android.widget.AdapterView;

final class IndexItemClickListener implements AdapterView.OnItemClickListener {
    private final ContentPage page;

    IndexItemClickListener(ContentPage page) {
        this.page = page;
    }

    // a line per section, in the book's order
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With both a cover and an index, firstSectionPage is 2, so tapping the first line
        // (position 0) opens page 2.
        this.page.container.setCurrentPage(this.page.settings.firstSectionPage() + position);
    }
}
