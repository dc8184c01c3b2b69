/*
 * A service that allows no binding, since onBind returns null.
 */
package tv.reader.pi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CoreService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
