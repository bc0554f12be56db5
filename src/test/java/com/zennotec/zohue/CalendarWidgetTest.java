/*
 * Renders the calendar home widget under Robolectric from events stored as JSON text in shared
 * preferences, then reads the resulting views. Each test writes the events and an update time and
 * creates a widget instance. It then checks the month title, the update line, the summary and the
 * per-day cell labels. Expected values are built from the current month in the system zone, so the
 * assertions hold whatever month the tests run in.
 */
package com.zennotec.zohue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarWidgetTest {
    private final ZoneId zone = ZoneId.systemDefault();
    private final YearMonth month = YearMonth.now(zone);

    /**
     * Takes a local wall-clock hour on the given day and turns it into an ISO-8601 instant string
     * in UTC, the form used for startsAt.
     */
    private String at(LocalDate day, int hour) {
        return day.atTime(hour, 0).atZone(zone).toInstant().toString();
    }

    /**
     * Titles and names are pasted in without escaping, so they must not contain quotes or
     * backslashes; a null person leaves the key out entirely.
     */
    private String event(int day, int hour, String title, String person, boolean personal) {
        return "{\"startsAt\":\"" + at(month.atDay(day), hour) + "\",\"title\":\"" + title + "\""
                + (person == null ? "" : ",\"person\":\"" + person + "\"") + ",\"personal\":" + personal + "}";
    }

    private View addWidget(String events, String updatedAt) {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the values are stored before createWidget renders the
        // layout read below.
        context.getSharedPreferences("HomeWidgetPreferences", 0).edit()
                .putString("calendar_events", events).putString("calendar_updated_at", updatedAt).commit();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int id = shadowOf(manager).createWidget(CalendarWidgetProvider.class, R.layout.calendar_widget);
        return shadowOf(manager).getViewFor(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private View cell(View root, int day) {
        // getValue runs from 1 for Monday to 7 for Sunday, so % 7 puts Sunday in column 0. For a
        // month starting on a Wednesday, day 5 gives 3 + 4 = 7: row 1, column 0. The day-number
        // check below catches a wrong offset.
        int index = month.atDay(1).getDayOfWeek().getValue() % 7 + day - 1;
        ViewGroup row = (ViewGroup) ((ViewGroup) root.findViewById(R.id.calendar_grid)).getChildAt(index / 7);
        View cell = row.getChildAt(index % 7);
        assertEquals(String.valueOf(day), text(cell, R.id.cell_day));
        return cell;
    }

    @Test
    public void showsThisMonthWithDayLabelsAndSummary() {
        String nextMonth = "{\"startsAt\":\"" + at(month.plusMonths(1).atDay(5), 9) + "\",\"title\":\"Later\"}";
        // Next month's event and the one whose startsAt cannot be parsed must both stay out of the
        // summary and the grid.
        String events = "[" + event(5, 9, "Gym", "Alice", true) + "," + nextMonth + ",{\"startsAt\":\"soon\",\"title\":\"Bad\"},"
                + event(12, 18, "Dinner", null, false) + "]";
        View root = addWidget(events, "2024-03-14T01:05:00Z");

        assertEquals(month.getYear() + " 年 " + month.getMonthValue() + " 月", text(root, R.id.month_title));
        // The update time is shown in the local zone as month/day and 24-hour time.
        String updated = java.time.format.DateTimeFormatter.ofPattern("M/d HH:mm").withZone(zone)
                .format(java.time.Instant.parse("2024-03-14T01:05:00Z"));
        assertEquals("更新 " + updated, text(root, R.id.updated_text));
        // The summary gives the full person name, or the shared text when person is absent, with a
        // full-width space between events.
        assertEquals("5日 Alice·Gym　12日 共享·Dinner", text(root, R.id.summary));
        TextView gym = cell(root, 5).findViewById(R.id.cell_label);
        // Inside a cell the person is cut to its first two characters.
        assertEquals("Al·Gym", gym.getText().toString());
        // Personal and shared labels are checked for different text colours.
        assertEquals(-5917444, gym.getCurrentTextColor());
        TextView dinner = cell(root, 12).findViewById(R.id.cell_label);
        assertEquals("共享·Dinner", dinner.getText().toString());
        assertEquals(-415532, dinner.getCurrentTextColor());
        // A day with no events hides its label but keeps its space in the grid.
        assertEquals(View.INVISIBLE, cell(root, 6).findViewById(R.id.cell_label).getVisibility());

        // Tapping the root starts MainActivity with the calendar deep-link URI as its data.
        root.findViewById(R.id.calendar_root).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.zennotec.zohue.MainActivity", opened.getComponent().getClassName());
        assertEquals("com.example.widgetapp://calendar", opened.getDataString());
    }

    @Test
    public void summaryKeepsFirstThreeByStartAndDayCountsTheRest() {
        // Events are listed out of start order: day 20 first, then day 3 at 15:00, 8:00 and 11:00.
        String events = "[" + event(20, 9, "D", "Bo", false) + "," + event(3, 15, "C", "Bo", false) + ","
                + event(3, 8, "A", "Bo", false) + "," + event(3, 11, "B", "Bo", false) + "]";
        View root = addWidget(events, null);

        // The summary is sorted by start time and keeps three, so the day-20 event drops out.
        assertEquals("3日 Bo·A　3日 Bo·B　3日 Bo·C", text(root, R.id.summary));
        // The day lists its events as they came; the first one is labelled, the others counted.
        assertEquals("Bo·C+2", text(cell(root, 3), R.id.cell_label));
        assertEquals("更新 尚未同步", text(root, R.id.updated_text));
    }

    @Test
    public void unreadableEventsShowTheEmptyMonth() {
        // Events that are not JSON give the empty-month text, and an update time that is not an
        // instant gives the same text as a missing one.
        View root = addWidget("not json", "yesterday");
        assertEquals("這個月還沒有安排", text(root, R.id.summary));
        assertEquals("更新 尚未同步", text(root, R.id.updated_text));
    }
}
