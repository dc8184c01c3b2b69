/*
 * These tests cover how the app gets and keeps its quota, under Robolectric. `startWindow` creates
 * a `ReaderActivity` and swaps in a page whose `onQuotaUpdated` sets `told`, then hands back the
 * application-wide `QuotaManager`. Where a test needs the quota service, `startService` opens the
 * local `QuotaService` on the port and path of the app's `quota_url`. For a new request, that
 * service makes up a device id and user id and answers with 3 free reads and audited state 1.
 * `Background.settle` is given the condition each test then asserts, and the service is stopped in
 * `finally` so its port is free for the next test.
 */
package tv.reader.pi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuotaTest {
    /**
     * Set only by the swapped-in page; JUnit makes a new test instance per test, so each test
     * starts with it false.
     */
    private boolean told;

    // starts a window whose page records that the QuotaManager told it
    private QuotaManager startWindow() {
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class).create().get();
        activity.page = new Page() {
            public int getMenuId() {
                return 0;
            }

            public void buildViews() {
            }

            public void onQuotaUpdated() {
                QuotaTest.this.told = true;
            }
        };
        // The app-wide manager, not one owned by the activity, so both tests reach the same quota
        // the page is told about.
        return ReaderApplication.instance().quotaManager;
    }

    private static QuotaService startService() throws Exception {
        return QuotaService.start(ReaderApplication.instance().getString(R.string.quota_url));
    }

    @Test
    public void startWithTheServiceStoresAValidQuotaAndTellsTheWindow() throws Exception {
        // Before any answer, the peeked quota is not valid, so a valid quota later can only come
        // from the service.
        assertFalse(ReaderApplication.instance().quotaManager.peekQuota().valid);
        QuotaService service = startService();
        Quota quota;
        try {
            QuotaManager manager = this.startWindow();
            Background.settle(() -> this.told);
            quota = manager.peekQuota();
        } finally {
            service.stop();
        }
        // Checked after `stop`, so a failed wait still shuts the server down first.
        assertTrue(this.told && quota.valid);
        // Every device-id file must hold the same id the service handed out.
        for (File file : StorageFiles.deviceIdFiles()) {
            assertEquals(quota.deviceId, FileStore.readLong(file));
        }
        assertEquals(quota.userId, FileStore.readLong(StorageFiles.userIdFile()));
        assertTrue(Quota.load().valid);
    }

    @Test
    public void serviceDownKeepsTheStoredQuotaAndAllowsANewRequest() throws Exception {
        // No service listens in this test, so the request made at window start fails.
        Quota stored = ReaderApplication.instance().quotaManager.peekQuota();
        QuotaManager manager = this.startWindow();
        Background.settle(() -> this.told);
        assertTrue(this.told);
        // A failed request leaves the very same stored object in place rather than a fresh invalid
        // one.
        assertSame(stored, manager.peekQuota());
        assertFalse(StorageFiles.userIdFile().exists());
        QuotaService service = startService();
        try {
            // Nothing retries on its own: only an explicit `getQuota` sends the request that the
            // now-running service answers.
            manager.getQuota();
            Background.settle(() -> manager.peekQuota().valid);
        } finally {
            service.stop();
        }
        assertTrue(manager.peekQuota().valid);
    }

    private static Quota quota(int id, int audited) throws Exception {
        // All three fields get the same number, so after a merge each field shows whether it came
        // from the receiver or from the argument.
        JSONObject json = new JSONObject().put("kk_edev_id", id).put("kk_euser_id", id).put("kk_frees", id);
        // Any audited value below -1, such as -2, leaves `kk_audited` out of the JSON.
        return new Quota(audited < -1 ? json : json.put("kk_audited", audited));
    }

    @Test
    public void mergeKeepsAuditedZeroAndStoredIds() throws Exception {
        // With audited 0 on the receiver, `quota(5, 0).merge(quota(9, 1))` keeps 0 and the ids 5,
        // yet takes 9 free reads from the argument.
        Quota merged = quota(5, 0).merge(quota(9, 1));
        assertEquals(0, merged.auditState);
        assertEquals(5, merged.deviceId);
        assertEquals(5, merged.userId);
        assertEquals(9, merged.freeCount);
        // A stored state of 2 gives way to the argument's 1, but when the argument has no
        // `kk_audited` (-2 here) the stored 2 stays; a stored user id of 0 is replaced by 9.
        assertEquals(1, quota(5, 2).merge(quota(9, 1)).auditState);
        assertEquals(2, quota(5, 2).merge(quota(9, -2)).auditState);
        assertEquals(9, quota(0, 1).merge(quota(9, 1)).userId);
    }

    @Test
    public void aStoredDeviceIdReachesEveryDeviceIdFile() {
        File[] files = StorageFiles.deviceIdFiles();
        // The id is written only to the second file; loading must both read it and copy it into
        // the first.
        FileStore.writeLong(files[1], 42);
        assertEquals(42, Quota.load().deviceId);
        assertEquals(42, FileStore.readLong(files[0]));
    }
}
