/*
 * Maps the ordinal of each c_2 constant to a case number, DAYS 1 through MICROSECONDS 7, for
 * switching over c_2.
 */
package c6;

public abstract class d {
    public static final int[] $SwitchMap$c6$c_2;

    static {
        int[] is = new int[c_2.values().length];
        // Each entry is guarded on its own: if a constant does not exist, NoSuchFieldError is
        // swallowed and its slot stays 0, which matches no case.
        try {
            is[c_2.DAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[c_2.HOURS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[c_2.MINUTES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[c_2.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[c_2.MILLISECONDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[c_2.NANOSECONDS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[c_2.MICROSECONDS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$c6$c_2 = is;
    }
}
