package tv.reader.pi;

import java.io.File;

// where the quota's files are kept; the device id is kept in the internal and the external files
final class StorageFiles {
    private StorageFiles() {
    }

    static File userIdFile() {
        return new File(ReaderApplication.instance().getFilesDir(), "user_id");
    }

    static File quotaFile() {
        return new File(ReaderApplication.instance().getFilesDir(), "quota.json");
    }

    static File[] deviceIdFiles() {
        ReaderApplication app = ReaderApplication.instance();
        return new File[]{new File(app.getFilesDir(), "device_id"), new File(app.getExternalFilesDir(null), "device_id")};
    }
}
