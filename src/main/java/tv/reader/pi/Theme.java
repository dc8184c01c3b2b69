/*
 * Wraps a flat JSON object of theme keys and answers typed lookups, where each getter has its own
 * result for an absent key. It also applies text, background, width and height settings to views.
 * Sizes come back as BigDecimal so pages can convert them to pixels.
 */
package tv.reader.pi;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import org.json.JSONObject;

// the book's look: flat dotted keys, colours as "#RRGGBB", sizes in dp
final class Theme {
    private final JSONObject values;

    Theme(JSONObject values) {
        this.values = values;
    }

    final String getString(String key) {
        // null marks an absent key, and every getter below relies on that.
        return this.values.has(key) ? this.values.optString(key) : null;
    }

    final int getColor(String key) {
        String color = this.getString(key);
        // An absent colour is black; a malformed one makes Color.parseColor throw.
        return color == null ? Color.BLACK : Color.parseColor(color);
    }

    final BigDecimal getDecimal(String key) {
        String value = this.getString(key);
        // Values are parsed from their text, so both "12" and "12.5" work.
        return value == null ? null : new BigDecimal(value);
    }

    final Alignment getAlignment(String key, Alignment fallback) {
        String value = this.getString(key);
        return value == null ? fallback : Alignment.valueOf(value);
    }

    // a colour, or else the name of an image asset
    final void applyBackground(String key, View view, AssetBitmapLoader loader) {
        String value = this.getString(key);
        if (value != null && value.startsWith("#")) {
            view.setBackgroundColor(Color.parseColor(value));
        } else if (value != null) {
            // A value that does not start with # is used as an asset path for readBitmap.
            view.setBackground(new BitmapDrawable(view.getResources(), loader.readBitmap(value)));
        }
    }

    final void applyTextStyle(String prefix, TextView[] views) {
        BigDecimal size = this.getDecimal(prefix + ".size");
        for (TextView view : views) {
            if (size != null) {
                // Sizes here are set in dp, whereas TextStyle sets pixels.
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.floatValue());
            }
            if (this.values.has(prefix + ".color")) {
                view.setTextColor(this.getColor(prefix + ".color"));
            }
            if (this.values.has(prefix + ".align")) {
                // The presence check above means the null fallback is never returned here.
                this.getAlignment(prefix + ".align", null).applyGravity(view);
            }
        }
    }

    final void applyViewStyle(String prefix, View[] views) {
        for (View view : views) {
            if (this.values.has(prefix + ".bg")) {
                // Only the .bg key is read, as a colour; without it the view keeps its background.
                view.setBackgroundColor(this.getColor(prefix + ".bg"));
            }
        }
    }

    final void applyWidth(Page page, String key, View... views) {
        BigDecimal width = this.getDecimal(key);
        for (View view : views) {
            if (width != null) {
                // Writes into the view's current layout params, so the view must already have
                // them, for example after it was added to a parent.
                view.getLayoutParams().width = page.scaleToPx(width);
            }
        }
    }

    final void applyHeight(Page page, String key, View... views) {
        BigDecimal height = this.getDecimal(key);
        for (View view : views) {
            if (height != null) {
                view.getLayoutParams().height = page.scaleToPx(height);
            }
        }
    }
}
