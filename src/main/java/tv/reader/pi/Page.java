/*
 * Base for a screen inside ReaderActivity, which forwards menu, back and pause events to it. The
 * defaults do nothing and report each event as unhandled. It also reads the book's JSON assets by
 * name and converts theme sizes from dp to pixels.
 */
package tv.reader.pi;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

abstract class Page {
    // every book asset is named by this prefix, its name and its type
    static final String ASSET_PREFIX = "book_";

    /**
     * Set by the activity before buildViews; every helper here reads assets and metrics through
     * it.
     */
    ReaderActivity activity;

    public abstract int getMenuId();

    public abstract void buildViews();

    public boolean onOptionSelected(int id) {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onPause() {
    }

    public void onQuotaUpdated() {
    }

    final JSONObject loadJson(String name) {
        InputStream in = null;
        try {
            in = this.activity.getAssets().open(ASSET_PREFIX + name + ".json");
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException ex) {
            // A missing or malformed book asset is rethrown unchecked, which ends the caller.
            throw new RuntimeException(ex);
        } finally {
            Streams.closeQuietly(in);
        }
    }

    final Theme getTheme() {
        return new Theme(this.loadJson("theme"));
    }

    final int dpToPx(float dp) {
        return Math.round(dp * this.activity.getResources().getDisplayMetrics().density);
    }

    final int scaleToPx(BigDecimal dp) {
        return this.dpToPx(dp.floatValue());
    }

    final int sizeFromTheme(Theme theme, String key, int fallbackPx) {
        BigDecimal size = theme.getDecimal(key);
        // Theme sizes are in dp: 12 at density 2 gives 24 px. An absent key returns fallbackPx
        // unscaled.
        return size == null ? fallbackPx : this.scaleToPx(size);
    }
}
