package tv.reader.pi;

import java.math.BigDecimal;

import org.json.JSONObject;

// the book's named text styles: name.size (dp), name.color, name.align
final class SharedStyles {
    private static final int DEFAULT_SIZE = 16;
    private static final int PADDING = 10;

    private final Theme styles;

    SharedStyles(JSONObject json) {
        this.styles = new Theme(json);
    }

    // a name that the styles lack gets the plain style; sizes stay in dp
    final TextStyle get(String name) {
        TextStyle style = new TextStyle();
        BigDecimal size = this.styles.getDecimal(name + ".size");
        style.textSize = size == null ? DEFAULT_SIZE : size.intValue();
        style.textColor = this.styles.getColor(name + ".color");
        style.alignment = this.styles.getAlignment(name + ".align", Alignment.left).code;
        style.paddingLeft = PADDING;
        style.paddingRight = PADDING;
        return style;
    }
}
