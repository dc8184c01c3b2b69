/*
 * Pairs a section with a body view. start stores the view and queues itself; run then reads the
 * section's asset on a worker thread and posts the text filling back to the main thread.
 */
package tv.reader.pi;

import org.json.JSONObject;

// reads a section's JSON off the main thread and shows it while its page is active
final class SectionLoader implements Runnable {
    private final ContentPage page;
    private final Section section;
    private final Loader loader;
    private BodyView view;

    SectionLoader(ContentPage page, Section section) {
        this.page = page;
        this.section = section;
        this.loader = new Loader(page.activity);
    }

    final void start(BodyView view) {
        this.view = view;
        view.setOnTouchListener(this.page.touchListener);
        // The view is stored before the task is queued, because run's delivery writes into it.
        this.loader.execute(this);
    }

    @Override
    public final void run() {
        final JSONObject json = this.page.loadJson(this.section.key);
        this.loader.deliver(() -> {
            // The result is dropped while the page is inactive. A scale of 1 applies the style's
            // sizes as they are, in pixels.
            if (this.page.active) {
                this.view.title.setText(json.optString("title"));
                this.page.titleStyle.apply(this.view.title, 1);
                this.view.text.setText(json.optString("text"));
                this.page.textStyle.apply(this.view.text, 1);
            }
        });
    }
}
