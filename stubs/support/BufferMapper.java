package support;

import android.content.Context;
import android.net.Uri;
import androidx.core.graphics.TypefaceCompatUtil;
import java.nio.MappedByteBuffer;

/** Stand-in for TypefaceCompatUtil.mmap; hands on to androidx.core. */
public final class BufferMapper {
    /**
     * Takes no cancellation signal, unlike mmap.
     */
    public static MappedByteBuffer map(Context context, Uri uri) {
        return (MappedByteBuffer) TypefaceCompatUtil.mmap(context, null, uri);
    }
}
