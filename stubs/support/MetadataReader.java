package support;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Stand-in for EmojiCompat's MetadataListReader: finds the "Emji" data of the font's "meta" table. */
public final class MetadataReader {
    private static final int META_TAG = 0x6D657461;
    private static final int EMJI_TAG = 0x456D6A69;

    // OpenType layout: table records of 16 bytes from offset 12; in "meta", data maps of 12 bytes
    // from offset 16, each data offset counted from the start of the table.
    public static ByteBuffer read(ByteBuffer font) throws IOException {
        ByteBuffer in = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        int tables = in.getShort(4) & 0xFFFF;
        for (int i = 0; i < tables; i++) {
            int record = 12 + 16 * i;
            if (in.getInt(record) != META_TAG) {
                continue;
            }
            int meta = in.getInt(record + 8);
            int maps = in.getInt(meta + 12);
            for (int j = 0; j < maps; j++) {
                int map = meta + 16 + 12 * j;
                if (in.getInt(map) == EMJI_TAG) {
                    int start = meta + in.getInt(map + 4);
                    in.limit(start + in.getInt(map + 8)).position(start);
                    return in.slice();
                }
            }
        }
        throw new IOException("The font has no emoji metadata.");
    }
}
