package A;

/** Joins a text and a number, as the calendar's "+N" more-events mark. */
public final class e_2 {
    public static String m(String text, int number) {
        return text + number;
    }
}
