/*
 * Parses a section's JSON items into ImageSpecs and Paragraphs, kept in reading order for
 * ContentView.
 */
package tv.reader.pi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// a styled section: paragraphs and images, in reading order
final class StyledContent {
    final List<Object> items = new ArrayList<>();

    StyledContent(SharedStyles styles, JSONObject json) {
        JSONArray items = json.optJSONArray("items");
        // A missing items array leaves the list empty.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // An item with an "image" key becomes an image. Any other item becomes a paragraph
            // with its text and its named style from SharedStyles.
            if (item.has("image")) {
                this.items.add(new ImageSpec(item));
            } else {
                this.items.add(new Paragraph(item.optString("text"), styles.get(item.optString("style"))));
            }
        }
    }

    static final class Paragraph {
        final String text;
        final TextStyle style;

        Paragraph(String text, TextStyle style) {
            this.text = text;
            this.style = style;
        }
    }
}
