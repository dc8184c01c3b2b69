/*
 * A BitmapTask whose load runs on a worker thread and asks its CachedBitmap for the bitmap.
 */
package tv.reader.pi;

import android.graphics.Bitmap;

final class CachedBitmapTask extends BitmapTask {
    private final CachedBitmap source;

    CachedBitmapTask(CachedBitmap source) {
        this.source = source;
    }

    @Override
    final Bitmap load() {
        return this.source.getBitmap();
    }
}
