package fonts;

import android.net.Uri;
import androidx.core.provider.FontsContractCompat;

/** Stand-in for FontsContractCompat.FontInfo with its fields; keeps the androidx.core one. */
public final class FontInfo {
    public final FontsContractCompat.FontInfo info;
    public final Uri uri;
    public final int resultCode;

    public FontInfo(FontsContractCompat.FontInfo info) {
        this.info = info;
        this.uri = info.getUri();
        this.resultCode = info.getResultCode();
    }
}
