package tv.reader.pi;

import android.graphics.Bitmap;
import android.widget.ImageView;

// loads a bitmap off the main thread, then shows it in the image view on the main thread
abstract class BitmapTask implements Runnable {
    Loader loader;
    ImageView view;

    abstract Bitmap load();

    @Override
    public final void run() {
        final Bitmap bitmap = this.load();
        this.loader.deliver(() -> this.view.setImageBitmap(bitmap));
    }
}
