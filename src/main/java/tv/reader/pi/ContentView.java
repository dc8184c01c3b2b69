/*
 * Builds a scrolling column from a styled section's items, in order. Images become ImageViews that
 * load in the background, and paragraphs become TextViews styled by their TextStyle.
 */
package tv.reader.pi;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

// shows a styled section, its sizes scaled by the page's density
final class ContentView extends ScrollView {
    ContentView(ContentPage page, StyledContent content) {
        super(page.activity);
        // The page's swipe listener lets a horizontal swipe on this view turn the page.
        this.setOnTouchListener(page.touchListener);
        LinearLayout column = new LinearLayout(page.activity);
        column.setOrientation(LinearLayout.VERTICAL);
        for (Object item : content.items) {
            if (item instanceof ImageSpec) {
                ImageSpec spec = (ImageSpec) item;
                ImageView image = new ImageView(page.activity);
                // Spec sizes are in dp. A 100 by 50 spec at density 2 gets a 200 by 100 px box,
                // truncated by the int cast.
                column.addView(image, new LinearLayout.LayoutParams((int) (spec.width * page.density), (int) (spec.height * page.density)));
                new Loader(image).load(new CachedBitmap(page.assetLoader, spec));
            } else {
                // Any item that is not an ImageSpec is taken as a Paragraph, the only other kind
                // StyledContent adds.
                StyledContent.Paragraph paragraph = (StyledContent.Paragraph) item;
                TextView text = new TextView(page.activity);
                text.setText(paragraph.text);
                paragraph.style.apply(text, page.density);
                column.addView(text);
            }
        }
        this.addView(column);
    }
}
