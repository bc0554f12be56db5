package metadata;

import android.graphics.Typeface;
import java.nio.ByteBuffer;

/** Stand-in for EmojiCompat's MetadataRepo: the emoji typeface and its metadata. */
public final class EmojiMetadata {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public EmojiMetadata(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
