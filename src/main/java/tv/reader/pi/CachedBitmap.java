/*
 * Describes a bitmap by its path and size, reads its pixels through an AssetBitmapLoader when
 * asked, and supplies a CachedBitmapTask for loading.
 */
package tv.reader.pi;

import android.graphics.Bitmap;

final class CachedBitmap extends BitmapSource {
    private String path;
    int width;
    int height;
    private AssetBitmapLoader assetLoader;

    private CachedBitmap(AssetBitmapLoader assetLoader, String path, int width, int height) {
        super();
        this.width = width;
        this.height = height;
        this.path = path;
        this.assetLoader = assetLoader;
    }

    /**
     * ImageInfo exposes its path as a field, while ImageSpec gives it through getPath().
     */
    public CachedBitmap(AssetBitmapLoader assetLoader, ImageInfo imageRef) {
        super();
        this.width = imageRef.width;
        this.height = imageRef.height;
        this.path = imageRef.path;
        this.assetLoader = assetLoader;
    }

    public CachedBitmap(AssetBitmapLoader assetLoader, ImageSpec imageRef) {
        this(
                assetLoader,
                imageRef.getPath(),
                imageRef.width,
                imageRef.height);
    }

    /**
     * Reads again through the asset loader on each call, because no Bitmap is stored in a field
     * here.
     */
    public final Bitmap getBitmap() {
        return this.assetLoader.readBitmap(this.path);
    }

    @Override
    final BitmapTask createTask() {
        return new CachedBitmapTask(this);
    }
}
