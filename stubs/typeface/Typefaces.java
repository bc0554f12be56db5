package typeface;

import support.TypefaceFactory;

/** Stand-in for TypefaceCompat's static typeface factory. */
public final class Typefaces {
    public static final TypefaceFactory factory = new TypefaceFactory();
}
