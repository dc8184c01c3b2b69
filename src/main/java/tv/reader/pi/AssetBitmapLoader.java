/*
 * Decodes bitmaps from the app's bundled assets. readBitmap opens the asset, decodes it with
 * BitmapFactory and closes the stream in every case.
 */
package tv.reader.pi;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

final class AssetBitmapLoader {
    private final AssetManager assets;

    AssetBitmapLoader(AssetManager assets) {
        this.assets = assets;
    }

    // null when the asset is missing or no image
    final Bitmap readBitmap(String path) {
        InputStream in = null;
        try {
            in = this.assets.open(path);
            return BitmapFactory.decodeStream(in);
        } catch (IOException ex) {
            return null;
        } finally {
            // When open failed, in is still null, and closeQuietly skips null.
            Streams.closeQuietly(in);
        }
    }
}
