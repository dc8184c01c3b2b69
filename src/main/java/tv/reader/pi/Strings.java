package tv.reader.pi;

final class Strings {
    private Strings() {
    }

    static boolean hasText(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }

    // every "%s" in the value stands for the group
    static String resolve(String value, String group) {
        return value.replace("%s", group);
    }
}
