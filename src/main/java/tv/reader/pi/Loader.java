package tv.reader.pi;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// runs work off the main thread; the work hands its result back to the main thread through deliver
final class Loader {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    private final Handler mainThread;
    private final ImageView view;

    Loader(Context context) {
        this.mainThread = new Handler(context.getMainLooper());
        this.view = null;
    }

    Loader(ImageView view) {
        this.mainThread = new Handler(view.getContext().getMainLooper());
        this.view = view;
    }

    final void execute(Runnable work) {
        WORKERS.execute(work);
    }

    final void deliver(Runnable result) {
        this.mainThread.post(result);
    }

    // the book's image of that name, into the image view
    final void loadImage(String name) {
        AssetBitmapLoader assets = new AssetBitmapLoader(this.view.getContext().getAssets());
        this.load(new CachedBitmap(assets, new ImageInfo(Page.ASSET_PREFIX + name + ".png", 0, 0)));
    }

    final void load(BitmapSource source) {
        BitmapTask task = source.createTask();
        task.loader = this;
        task.view = this.view;
        this.execute(task);
    }
}
