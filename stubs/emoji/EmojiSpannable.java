package emoji;

import android.text.Spannable;

/** Stand-in for EmojiCompat's UnprecomputeTextOnModificationSpannable; hands spans on to the text it wraps. */
public final class EmojiSpannable {
    public final Spannable text;

    public EmojiSpannable(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }
}
