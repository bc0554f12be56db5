package emoji;

/** Stand-in for EmojiCompat's EmojiProcessCallback: told of each emoji match, then asked for the result. */
public interface EmojiCallback {
    boolean handleEmoji(CharSequence text, int start, int end, EmojiMatch match);

    Object getResult();
}
