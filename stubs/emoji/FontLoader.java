package emoji;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import fonts.FontInfo;
import support.LoadCallback;

/** Stand-in for EmojiCompat's font request metadata loader; fetches through androidx.core. */
public final class FontLoader {
    public final Object lock = new Object();
    public Context context;
    private FontRequest request;
    public LoadCallback callback;

    public FontInfo fetchFont() throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("Font fetch ended with status " + result.getStatusCode());
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("Font fetch found no fonts");
        }
        return new FontInfo(fonts[0]);
    }

    // The loader is done: no further result goes to the callback.
    public void cleanUp() {
        // Only clears the callback; EmojiCompat's loader also unregisters its content observer and
        // shuts down its executor here.
        synchronized (lock) {
            callback = null;
        }
    }
}
