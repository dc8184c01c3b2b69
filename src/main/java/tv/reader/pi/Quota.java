/*
 * Snapshot of device id, user id, free count and audit state. load reads it from local files, the
 * JSON constructor reads it from a response, merge combines the two, and saveChanges writes back
 * only what changed. valid needs both ids positive and an audit state other than -1. The ids live
 * in their own files, apart from the quota JSON.
 */
package tv.reader.pi;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class Quota {
    public final long deviceId;
    public final long userId;
    public final int freeCount;
    public final int auditState;
    public final boolean valid;

    /**
     * The device id is reconciled across its files first. With no quota file the count is 0, the
     * audit state 1 and the snapshot invalid.
     */
    private Quota() {
        super();
        this.deviceId = Quota.syncDeviceId();
        this.userId = FileStore.readLong(StorageFiles.userIdFile());
        JSONObject quotaRecord;
        quotaRecord = FileStore.readJson(StorageFiles.quotaFile());
        if (quotaRecord != null) {
            this.freeCount = quotaRecord.optInt("kk_frees", 0);
            // A missing audit key gives -1, which makes the snapshot invalid.
            this.auditState = quotaRecord.optInt("kk_audited", -1);
            this.valid = this.userId > 0 && this.deviceId > 0 && this.auditState != -1;
        } else {
            this.freeCount = 0;
            this.auditState = 1;
            this.valid = false;
        }
    }

    /**
     * Ids are read with optInt, so they are limited to int range even though the fields are long.
     * Missing keys give 0 and an invalid snapshot.
     */
    Quota(JSONObject json) {
        super();
        this.deviceId = json.optInt("kk_edev_id", 0);
        this.userId = json.optInt("kk_euser_id", 0);
        this.freeCount = json.optInt("kk_frees", 0);
        this.auditState = json.optInt("kk_audited", -1);
        this.valid = this.userId > 0 && this.deviceId > 0 && this.auditState != -1;
    }

    /**
     * An audit state of 0 in existing wins outright; otherwise a non-negative incoming state wins,
     * else existing is kept, so existing 1 and incoming -1 give 1. An id is replaced only when the
     * existing one is not positive: existing 0 and incoming 42 give 42, existing 7 and incoming 42
     * give 7. The free count always comes from incoming.
     */
    private Quota(Quota existing, Quota incoming) {
        super();
        if (existing.auditState == 0) {
            this.auditState = 0;
        } else if (incoming.auditState >= 0) {
            this.auditState = incoming.auditState;
        } else {
            this.auditState = existing.auditState;
        }
        this.freeCount = incoming.freeCount;
        this.deviceId = incoming.deviceId > 0 && existing.deviceId <= 0 ? incoming.deviceId : existing.deviceId;
        this.userId = incoming.userId > 0 && existing.userId <= 0 ? incoming.userId : existing.userId;
        this.valid = this.userId > 0 && this.deviceId > 0 && this.auditState != -1;
    }

    /**
     * Writes only the free count and audit state, since the ids are stored in their own files.
     */
    private JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("kk_frees", this.freeCount);
            json.put("kk_audited", this.auditState);
            return json;
        } catch (JSONException ex) {
            // The checked JSONException is rethrown unchecked so callers need no handler.
            throw new RuntimeException(ex);
        }
    }

    static Quota load() {
        return new Quota();
    }

    // picks the first stored device id and writes it to every file that differs
    private static long syncDeviceId() {
        long canonicalId;
        final File[] deviceFiles;
        deviceFiles = StorageFiles.deviceIdFiles();
        final long[] deviceIds;
        deviceIds = new long[deviceFiles.length];
        canonicalId = 0;
        int i = 0;
        for (; i < deviceFiles.length; i++) {
            long storedId;
            storedId = FileStore.readLong(deviceFiles[i]);
            deviceIds[i] = storedId;
            if (canonicalId <= 0 && storedId > 0) {
                canonicalId = storedId;
            }
        }
        for (i = 0; i < deviceIds.length; i++) {
            if (canonicalId != deviceIds[i]) {
                FileStore.writeLong(deviceFiles[i], canonicalId);
            }
        }
        return canonicalId;
    }

    /**
     * Called on the merged snapshot with the previous one. The device id goes to every device file
     * and the user id to its file only when newly known, meaning the old value was not positive
     * and the new one is. The quota JSON is rewritten only when the free count or audit state
     * differs.
     */
    final void saveChanges(Quota existing) {
        boolean equal;
        if (existing.deviceId <= 0 && this.deviceId > 0) {
            File[] deviceFiles;
            deviceFiles = StorageFiles.deviceIdFiles();
            for (File file : deviceFiles) {
                FileStore.writeLong(file, this.deviceId);
            }
        }
        if (existing.userId <= 0 && this.userId > 0) {
            FileStore.writeLong(StorageFiles.userIdFile(), this.userId);
        }
        equal = this.freeCount == existing.freeCount && this.auditState == existing.auditState;
        if (!equal) {
            FileStore.writeJson(StorageFiles.quotaFile(), this.toJson());
        }
    }

    public final boolean isAudited() {
        // Only positive states count, so 0 and -1 both return false.
        return this.auditState > 0;
    }

    final Quota merge(Quota incoming) {
        return new Quota(this, incoming);
    }
}
