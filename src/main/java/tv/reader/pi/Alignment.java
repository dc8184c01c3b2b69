package tv.reader.pi;

import android.widget.TextView;

public enum Alignment {
    left(0),
    center(1),
    right(2);

    public final byte code;

    Alignment(int code) {
        this.code = (byte) code;
    }

    public static Alignment[] copyValues() {
        return (Alignment[]) values().clone();
    }

    public final void applyGravity(TextView textView) {
        int gravity = 0;
        switch (this) {
            case left:
                gravity = 3;
                break;
            case center:
                gravity = 1;
                break;
            case right:
                gravity = 5;
                break;
        }
        textView.setGravity((textView.getGravity() & -8) | gravity);
    }
}
