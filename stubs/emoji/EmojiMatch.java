package emoji;

/** Stand-in for EmojiCompat's TypefaceEmojiRasterizer: the matched emoji and its flags. */
public final class EmojiMatch {
    public int flags;
}
