/*
 * Holds the current Quota, starts at most one QuotaRequest at a time while it is invalid, and
 * notifies waiting activities when an update arrives. reset must run before getQuota, update or
 * register, because the quota field starts null. State is guarded by this object's lock, except in
 * reset and peekQuota.
 */
package tv.reader.pi;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class QuotaManager {
    private QuotaRequest pending = null;
    /**
     * Weak keys let an activity be collected without unregistering, and it then drops out of the
     * map.
     */
    private WeakHashMap<ReaderActivity, Boolean> activeWindows = new WeakHashMap<>();
    private Quota quota;

    public QuotaManager() {
        super();
    }

    public final synchronized Quota getQuota() {
        QuotaRequest task;
        // The pending field keeps a second request from starting while one is in flight; update
        // clears it.
        if (!this.quota.valid && this.pending == null) {
            task = new QuotaRequest();
            this.pending = task;
            new Loader(ReaderApplication.instance()).execute(task);
        }
        return this.quota;
    }

    public final synchronized void unregister(ReaderActivity activity) {
        this.activeWindows.remove(activity);
    }

    final void reset() {
        this.quota = Quota.load();
    }

    /**
     * A null response leaves the quota as it is, but still clears pending and wakes the waiters.
     * Waiters are copied and cleared under the lock, then notified outside it, and finishing
     * activities are skipped.
     */
    final void update(Quota response) {
        ArrayList<ReaderActivity> windows;
        synchronized (this) {
            if (response != null) {
                Quota merged;
                merged = this.quota.merge(response);
                merged.saveChanges(this.quota);
                this.quota = merged;
            }
            this.pending = null;
            windows = new ArrayList<>(this.activeWindows.keySet());
            this.activeWindows.clear();
        }
        for (ReaderActivity activity : windows) {
            if (!activity.isFinishing()) {
                activity.page.onQuotaUpdated();
            }
        }
    }

    /**
     * With a valid quota the page is told at once, outside the lock. Otherwise the activity waits
     * for the next update.
     */
    public final void register(ReaderActivity activity) {
        boolean valid;
        synchronized (this) {
            valid = this.quota.valid;
            if (!valid) {
                this.activeWindows.put(activity, Boolean.TRUE);
            }
        }
        if (valid) {
            activity.page.onQuotaUpdated();
        }
    }

    /**
     * Reads without the lock and never starts a request.
     */
    public final Quota peekQuota() {
        return this.quota;
    }
}
