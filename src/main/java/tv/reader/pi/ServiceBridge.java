package tv.reader.pi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// starts the service that getService0Class names
public abstract class ServiceBridge extends Service {
    protected abstract Class getService0Class();

    @Override
    public void onCreate() {
        super.onCreate();
        this.startService(new Intent(this, this.getService0Class()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
