package tv.reader.pi;

// Stand-in: the program's hidden strings stay hidden; this decodes nothing and gives an empty string.
final class StringDecoder {
    private StringDecoder() {
    }

    static String decode(byte[] bytes) {
        return "";
    }
}
