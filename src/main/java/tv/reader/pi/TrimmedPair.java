package tv.reader.pi;

/**
 * Stores a title and subtitle with surrounding whitespace trimmed; a null argument throws
 * NullPointerException.
 */
public final class TrimmedPair {
    public final String title;
    public final String subtitle;

    public TrimmedPair(String title, String subtitle) {
        this.title = title.trim();
        this.subtitle = subtitle.trim();
    }
}
