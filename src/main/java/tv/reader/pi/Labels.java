/*
 * Holds four label strings, each produced once by StringDecoder when the class initialises. The
 * class is abstract with only static members, so no instance is needed.
 */
package tv.reader.pi;

public abstract class Labels {
    public static final String primaryLabel;
    public static final String secondaryLabel;
    public static final String tertiaryLabel;
    public static final String quaternaryLabel;

    // decoded once when the class is loaded
    static {
        primaryLabel = StringDecoder.decode(new byte[]{});
        secondaryLabel = StringDecoder.decode(new byte[]{});
        tertiaryLabel = StringDecoder.decode(new byte[]{});
        quaternaryLabel = StringDecoder.decode(new byte[]{});
    }
}
