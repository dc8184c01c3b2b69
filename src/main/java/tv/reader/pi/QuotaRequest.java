package tv.reader.pi;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

// asks the quota service with the stored ids; hands its answer, or null when the call fails, to the QuotaManager
final class QuotaRequest implements Runnable {
    private final ReaderApplication app = ReaderApplication.instance();

    @Override
    public final void run() {
        Quota stored = this.app.quotaManager.peekQuota();
        Quota answer = null;
        InputStream in = null;
        try {
            URL url = new URL(this.app.getString(R.string.quota_url) + "?kk_edev_id=" + stored.deviceId + "&kk_euser_id=" + stored.userId);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            in = connection.getInputStream();
            answer = new Quota(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (Exception ex) {
            // no answer: the stored quota stays
        } finally {
            Streams.closeQuietly(in);
        }
        final Quota response = answer;
        new Loader(this.app).deliver(() -> this.app.quotaManager.update(response));
    }
}
