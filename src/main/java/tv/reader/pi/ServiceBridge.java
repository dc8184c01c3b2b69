/*
 * A service that, on creation, starts the service class its subclass names. It refuses binding.
 */
package tv.reader.pi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// starts the service that getServiceClass names
public abstract class ServiceBridge extends Service {
    protected abstract Class getServiceClass();

    @Override
    public void onCreate() {
        super.onCreate();
        this.startService(new Intent(this, this.getServiceClass()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
