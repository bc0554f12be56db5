/*
 * Renders a month calendar widget from JSON events and a last-sync time kept in shared
 * preferences. Events that start in the current month, in the system zone, are grouped by local
 * start date. After sorting, the first three of them form a summary line. Then every widget id
 * gets a freshly built layout with a title, the update text, the summary and a six-week grid.
 * Unreadable JSON, dates or timestamps fall back to empty data or fixed text instead of throwing.
 */
package com.zennotec.zohue;

import app.camera.CallbackDispatcher;
import C.EventStartComparator;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import c5.HomeWidgetProvider;

import h3.HomeWidgetLaunchIntent;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CalendarWidgetProvider extends HomeWidgetProvider {
    public static final int DEFAULT_CODE = 0;
    private static final DateTimeFormatter UPDATE_TIME_FORMAT = DateTimeFormatter.ofPattern("M/d HH:mm");

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, SharedPreferences prefs) {
        Object parsedEvents;
        try {
            // A missing key parses the default "[]". If parsing throws, the createFailure result is a
            // Result.Failure and gets replaced by an empty array.
            parsedEvents = new JSONArray(prefs.getString("calendar_events", "[]"));
        } catch (Throwable th) {
            parsedEvents = ResultKt.createFailure(th);
        }
        if (parsedEvents instanceof Result.Failure) {
            parsedEvents = new JSONArray();
        }
        JSONArray events = (JSONArray) parsedEvents;
        ZoneId zone = ZoneId.systemDefault();
        YearMonth month = YearMonth.now(zone);
        // Keys are LocalDate values. Each list keeps its events in array order, and dates stay in
        // the order of their first event.
        LinkedHashMap eventsByDate = new LinkedHashMap();
        for (int index = 0; index < events.length(); index++) {
            // optJSONObject yields null for entries that are not objects, and those entries are
            // skipped.
            JSONObject event = events.optJSONObject(index);
            if (event != null) {
                Object parsedDate;
                try {
                    // A missing startsAt becomes an empty string, which Instant.parse rejects, so
                    // such events are dropped just like malformed ones.
                    parsedDate = Instant.parse(event.optString("startsAt")).atZone(zone).toLocalDate();
                } catch (Throwable th) {
                    parsedDate = ResultKt.createFailure(th);
                }
                if (parsedDate instanceof Result.Failure) {
                    parsedDate = null;
                }
                LocalDate startDate = (LocalDate) parsedDate;
                // Events outside the current month are discarded, so grid days from the
                // neighbouring months never get labels.
                if (startDate != null && Intrinsics.areEqual(YearMonth.from(startDate), month)) {
                    Object dayEvents = eventsByDate.get(startDate);
                    if (dayEvents == null) {
                        dayEvents = new ArrayList();
                        eventsByDate.put(startDate, dayEvents);
                    }
                    ((List) dayEvents).add(event);
                }
            }
        }
        Object formattedUpdate;
        try {
            // With no stored value, Instant.parse receives null and throws, which also leads to
            // the fallback text.
            String updatedAt = prefs.getString("calendar_updated_at", null);
            formattedUpdate = UPDATE_TIME_FORMAT.withZone(zone).format(Instant.parse(updatedAt));
        } catch (Throwable th) {
            formattedUpdate = ResultKt.createFailure(th);
        }
        if (formattedUpdate instanceof Result.Failure) {
            formattedUpdate = "尚未同步";
        }
        String updatedText = (String) formattedUpdate;
        ArrayList monthEvents = new ArrayList();
        for (Object group : eventsByDate.values()) {
            CollectionsKt.addAll(monthEvents, (Iterable) group);
        }
        // Flattens every group, sorts the result with EventStartComparator and keeps at most
        // three.
        List upcoming = CollectionsKt.take(CollectionsKt.sortedWith(monthEvents, new EventStartComparator(4)), 3);
        // The separator is a full-width space with no prefix or postfix. A limit of -1 means no
        // truncation, and CallbackDispatcher turns each event into its text.
        String summary = CollectionsKt.joinToString(upcoming, "　", "", "", -1, "...", new CallbackDispatcher(this, zone));
        // An empty list joins to an empty string, which triggers the fallback.
        if (summary.length() == 0) {
            summary = "這個月還沒有安排";
        }
        // getValue runs from 1 for Monday to 7 for Sunday, so % 7 gives Sunday 0. A month starting
        // on Wednesday therefore backs up three days, and one starting on Sunday not at all.
        LocalDate firstOfMonth = month.atDay(1);
        // The grid starts on the Sunday on or before the first day of the month.
        LocalDate gridStart = firstOfMonth.minusDays(firstOfMonth.getDayOfWeek().getValue() % 7);
        PendingIntent launchIntent = HomeWidgetLaunchIntent.getActivity(context, Uri.parse("com.example.widgetapp://calendar"));
        for (int widgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.calendar_widget);
            remoteViews.setTextViewText(R.id.month_title, month.getYear() + " 年 " + month.getMonthValue() + " 月");
            remoteViews.setTextViewText(R.id.updated_text, "更新 " + updatedText);
            remoteViews.setTextViewText(R.id.summary, summary);
            remoteViews.removeAllViews(R.id.calendar_grid);
            // Six rows of seven cells give 42 days, enough for a shift of up to 6 plus a 31-day
            // month (37).
            for (int week = 0; week < 6; week++) {
                RemoteViews rowViews = new RemoteViews(context.getPackageName(), R.layout.calendar_week_row);
                for (int weekday = 0; weekday < 7; weekday++) {
                    LocalDate day = gridStart.plusDays((week * 7) + weekday);
                    RemoteViews cellViews = new RemoteViews(context.getPackageName(), R.layout.calendar_day_cell);
                    boolean inMonth = Intrinsics.areEqual(YearMonth.from(day), month);
                    // Days without events, including every day outside the month, fall back to an
                    // empty list.
                    List dayEvents = (List) eventsByDate.get(day);
                    if (dayEvents == null) {
                        dayEvents = CollectionsKt.emptyList();
                    }
                    cellViews.setTextViewText(R.id.cell_day, String.valueOf(day.getDayOfMonth()));
                    // -1 is opaque white for days in the month; days outside it get the second
                    // colour.
                    cellViews.setTextColor(R.id.cell_day, inMonth ? -1 : -10919302);
                    if (dayEvents.isEmpty()) {
                        // INVISIBLE hides the label but keeps its space in the layout.
                        cellViews.setViewVisibility(R.id.cell_label, View.INVISIBLE);
                    } else {
                        JSONObject firstEvent = (JSONObject) CollectionsKt.first(dayEvents);
                        // Uses the person field when present; otherwise the fallback depends on
                        // the personal flag.
                        String person = firstEvent.optString("person", firstEvent.optBoolean("personal") ? "我" : "共享");
                        // Extra events show as a count: three events on one day give "+2", and a
                        // single event gives nothing.
                        String moreCount = dayEvents.size() > 1 ? "+" + (dayEvents.size() - 1) : "";
                        Intrinsics.checkNotNull(person);
                        // The label is the first two characters of person, a middle dot, the title
                        // or its fallback, then the count.
                        cellViews.setTextViewText(R.id.cell_label, StringsKt.take(person, 2) + "·" + firstEvent.optString("title", "事件") + moreCount);
                        cellViews.setTextColor(R.id.cell_label, firstEvent.optBoolean("personal") ? -5917444 : -415532);
                        cellViews.setViewVisibility(R.id.cell_label, View.VISIBLE);
                    }
                    rowViews.addView(R.id.week_row, cellViews);
                }
                remoteViews.addView(R.id.calendar_grid, rowViews);
            }
            remoteViews.setOnClickPendingIntent(R.id.calendar_root, launchIntent);
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }
}
