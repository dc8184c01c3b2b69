/*
 * Layout params that fill the parent both ways, for a view added to a FrameLayout.
 */
package tv.reader.pi;

import android.view.ViewGroup;
import android.widget.FrameLayout;

final class Layouts {
    private Layouts() {
    }

    static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
