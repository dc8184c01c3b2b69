/*
 * Builds a ContentPage, forwards menu, back and pause events to it, and stays registered with the
 * app's QuotaManager from creation until destruction.
 */
package tv.reader.pi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public final class ReaderActivity extends Activity {
    Page page;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.page = new ContentPage();
        // The page needs its activity set before buildViews, which reads assets and resources
        // through it.
        this.page.activity = this;
        this.page.buildViews();
        QuotaManager quotaManager = ReaderApplication.instance().quotaManager;
        quotaManager.register(this);
        quotaManager.getQuota();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(this.page.getMenuId(), menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // When the page reports the item unhandled, the framework's default handling runs.
        return this.page.onOptionSelected(item.getItemId()) || super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // If the page does not consume back, the activity finishes, as the test's last back press
        // shows.
        if (!this.page.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected final void onPause() {
        super.onPause();
        this.page.onPause();
    }

    @Override
    protected final void onDestroy() {
        ReaderApplication.instance().quotaManager.unregister(this);
        super.onDestroy();
    }
}
