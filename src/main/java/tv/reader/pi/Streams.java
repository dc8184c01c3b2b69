package tv.reader.pi;

import java.io.Closeable;
import java.io.IOException;

final class Streams {
    private Streams() {
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ex) {
                // nothing to do for a stream that is done with
            }
        }
    }
}
