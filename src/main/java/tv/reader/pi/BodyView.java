/*
 * A scrolling view that holds a title above a text in one vertical column. setLoader hands the
 * view to a SectionLoader, which fills both text views later.
 */
package tv.reader.pi;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

// a section's title and text, filled in by its loader
final class BodyView extends ScrollView {
    final TextView title;
    final TextView text;

    BodyView(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        this.title = new TextView(context);
        this.text = new TextView(context);
        column.addView(this.title);
        column.addView(this.text);
        // A ScrollView takes a single child, so the column wraps both texts.
        this.addView(column);
    }

    final void setLoader(SectionLoader loader) {
        loader.start(this);
    }
}
