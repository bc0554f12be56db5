package support;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;
import fonts.FontInfo;

/** Stand-in for TypefaceCompat's typeface factory; hands on to androidx.core. */
public final class TypefaceFactory {
    /**
     * Passes a null cancellation signal, where androidx's factory method takes one from its
     * caller.
     */
    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = fonts[i].info;
        }
        return TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }
}
