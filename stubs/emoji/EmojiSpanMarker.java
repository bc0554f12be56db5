package emoji;

/** Stand-in for EmojiCompat's TypefaceEmojiSpan: marks a matched emoji in the text. */
public final class EmojiSpanMarker {
    public EmojiSpanMarker(EmojiMatch match) {}
}
