/*
 * An image item read from JSON: its path under "image", plus its width and height, each with
 * optString or optInt defaults when absent.
 */
package tv.reader.pi;

import org.json.JSONObject;

final class ImageSpec {
    private final String path;
    final int width;
    final int height;

    ImageSpec(JSONObject json) {
        this.path = json.optString("image");
        this.width = json.optInt("width");
        this.height = json.optInt("height");
    }

    final String getPath() {
        return this.path;
    }
}
