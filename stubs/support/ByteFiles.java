package support;

import java.io.File;
import kotlin.io.FilesKt;

/** Stand-in for Kotlin's File.writeBytes; hands on to kotlin-stdlib. */
public final class ByteFiles {
    public static void writeBytes(File file, byte[] bytes) {
        FilesKt.writeBytes(file, bytes);
    }
}
