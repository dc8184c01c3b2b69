package tv.reader.pi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class BookConfig {
    final boolean noCover;
    final boolean noIndex;
    final List<Section> sections = new ArrayList<>();

    BookConfig(JSONObject json) {
        this.noCover = json.optBoolean("noCover");
        this.noIndex = json.optBoolean("noIndex");
        JSONArray sections = json.optJSONArray("sections");
        for (int i = 0; sections != null && i < sections.length(); i++) {
            this.sections.add(new Section(sections.optJSONObject(i)));
        }
    }

    // the pager holds the cover and the index, where the book has them, before the sections
    final int firstSectionPage() {
        return (this.noCover ? 0 : 1) + (this.noIndex ? 0 : 1);
    }
}
