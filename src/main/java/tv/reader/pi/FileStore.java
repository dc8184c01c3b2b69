/*
 * Reads and writes one value per file as UTF-8 text: a long as its decimal digits, a JSON object
 * as its string form. Reads fall back to 0 or null when the file cannot be read, and writes drop
 * IO failures.
 */
package tv.reader.pi;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

// small values kept in files as text
final class FileStore {
    private FileStore() {
    }

    // null when absent or unreadable
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            return null;
        }
    }

    private static void write(File file, String text) {
        try {
            // Creates any missing parent folders first, so Files.write can create the file.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            // kept again at the next change
        }
    }

    static long readLong(File file) {
        String text = read(file);
        // A file that cannot be read gives 0, for example before any value was written.
        return text == null ? 0 : Long.parseLong(text);
    }

    static void writeLong(File file, long value) {
        write(file, Long.toString(value));
    }

    static JSONObject readJson(File file) {
        String text = read(file);
        try {
            // Text that is not a JSON object gives null, just as an absent file does.
            return text == null ? null : new JSONObject(text);
        } catch (JSONException ex) {
            return null;
        }
    }

    static void writeJson(File file, JSONObject json) {
        write(file, json.toString());
    }
}
