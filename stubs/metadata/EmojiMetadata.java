package metadata;

import android.graphics.Typeface;
import java.nio.ByteBuffer;

/** Stand-in for EmojiCompat's MetadataRepo: the emoji typeface and its metadata. */
public final class EmojiMetadata {
    public EmojiMetadata(Typeface typeface, ByteBuffer metadata) {}
}
