/*
 * Maps three horizontal text alignments to a one-byte code and to Android gravity. applyGravity
 * changes only the horizontal part of a TextView's gravity.
 */
package tv.reader.pi;

import android.view.Gravity;
import android.widget.TextView;

public enum Alignment {
    left(0),
    center(1),
    right(2);

    public final byte code;

    Alignment(int code) {
        this.code = (byte) code;
    }

    /**
     * Returns a copy of the constants array, so callers cannot reorder the shared one.
     */
    public static Alignment[] copyValues() {
        return values().clone();
    }

    public final void applyGravity(TextView textView) {
        int gravity = 0;
        switch (this) {
            case left:
                gravity = Gravity.LEFT;
                break;
            case center:
                gravity = Gravity.CENTER_HORIZONTAL;
                break;
            case right:
                gravity = Gravity.RIGHT;
                break;
        }
        // Masking with HORIZONTAL_GRAVITY_MASK keeps the vertical bits, so CENTER_VERTICAL|LEFT
        // switched to right becomes CENTER_VERTICAL|RIGHT.
        textView.setGravity((textView.getGravity() & ~Gravity.HORIZONTAL_GRAVITY_MASK) | gravity);
    }
}
