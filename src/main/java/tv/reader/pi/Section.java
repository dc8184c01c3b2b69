/*
 * A book section read from JSON: its type, the key that names its asset, its title, and an icon
 * path with zero sizes.
 */
package tv.reader.pi;

import org.json.JSONObject;

final class Section {
    final int type;
    final String key;
    final String title;
    final ImageInfo icon;

    Section(JSONObject json) {
        this.type = json.optInt("type");
        this.key = json.optString("key");
        this.title = json.optString("title");
        this.icon = new ImageInfo(json.optString("icon"), 0, 0);
    }
}
