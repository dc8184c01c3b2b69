/*
 * Starts the local quota service at the app's quota URL and fully sets up `ReaderActivity`. It
 * then checks that the cover shows the title and the two button labels. Before the service stops,
 * the test settles until the app-wide quota turns valid.
 */
package tv.reader.pi;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {
    @Test
    public void startShowsTheCoverWithTitleAndButtons() throws Exception {
        QuotaService service = QuotaService.start(RuntimeEnvironment.getApplication().getString(R.string.quota_url));
        try {
            ReaderActivity activity = Robolectric.setupActivity(ReaderActivity.class);
            assertEquals("Pi Reader", ((TextView) activity.findViewById(R.id.title)).getText().toString());
            assertEquals("Start reading", ((TextView) activity.findViewById(R.id.first)).getText().toString());
            assertEquals("Index", ((TextView) activity.findViewById(R.id.second)).getText().toString());
            // Waiting here keeps the service listening until the request made at start-up has been
            // answered.
            Background.settle(() -> ReaderApplication.instance().quotaManager.peekQuota().valid);
        } finally {
            service.stop();
        }
    }
}
