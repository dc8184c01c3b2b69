/*
 * Keeps a static handle to itself for instance(), resets the quota manager and starts a service
 * when the process starts.
 */
package tv.reader.pi;

import android.app.Application;
import android.content.Intent;

public final class ReaderApplication extends Application {
    private static ReaderApplication app;
    final QuotaManager quotaManager = new QuotaManager();

    static ReaderApplication instance() {
        return app;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // instance() returns null until this line runs.
        app = this;
        this.quotaManager.reset();
        this.startService(new Intent(this, ServiceDefinition.class));
    }
}
