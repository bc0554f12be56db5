package R4;

import java.time.LocalDate;
import java.time.YearMonth;

/** Date helper of the calendar widget. */
public final class a_2 {
    // The first day of the month.
    public static LocalDate n(YearMonth month) {
        return month.atDay(1);
    }
}
