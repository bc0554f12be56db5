package A;

import java.time.format.DateTimeFormatter;

/** The calendar widget's update-time format, such as "3/14 09:05". */
public final class y_2 {
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("M/d HH:mm");

    public static DateTimeFormatter q() {
        return FORMATTER;
    }
}
