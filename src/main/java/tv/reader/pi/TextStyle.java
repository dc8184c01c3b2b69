/*
 * Holds a text's size, colour, alignment index and side padding, and applies them to a TextView at
 * a given scale.
 */
package tv.reader.pi;

import android.util.TypedValue;
import android.widget.TextView;

final class TextStyle {
    int textSize;
    int textColor;
    byte alignment;
    int paddingLeft;
    int paddingRight;

    // scale turns the style's units into pixels
    final void apply(TextView view, double scale) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (this.textSize * scale));
        view.setTextColor(this.textColor);
        Alignment.copyValues()[this.alignment].applyGravity(view);
        // Only the left and right padding are scaled; top and bottom keep the view's own values.
        view.setPadding((int) (this.paddingLeft * scale), view.getPaddingTop(), (int) (this.paddingRight * scale), view.getPaddingBottom());
    }
}
