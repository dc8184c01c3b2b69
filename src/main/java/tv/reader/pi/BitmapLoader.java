/*
 * Contract for turning a path string into a Bitmap.
 */
package tv.reader.pi;

import android.graphics.Bitmap;

public interface BitmapLoader {
    Bitmap loadBitmap(String path);
}
