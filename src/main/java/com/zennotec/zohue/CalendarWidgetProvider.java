package com.zennotec.zohue;

import app.camera.CallbackDispatcher;
import A.y_2;

import C.e_2;

import D5.j_2;

import E5.k_2;
import E5.p;
import E5.r_2;

import R4.a_2;

import T5.h;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RemoteViews;

import b6.d;

import c5.b_2;

import h3.z5_2;
import h3.z_2;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CalendarWidgetProvider extends b_2 {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void a(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, SharedPreferences prefs) {
        Object parsedEvents;
        try {
            // A missing key parses the default "[]". If parsing throws, the z_2.a result is a j_2
            // and gets replaced by an empty array.
            parsedEvents = new JSONArray(prefs.getString("calendar_events", "[]"));
        } catch (Throwable th) {
            parsedEvents = z_2.a(th);
        }
        if (parsedEvents instanceof j_2) {
            parsedEvents = new JSONArray();
        }
        JSONArray events = (JSONArray) parsedEvents;
        ZoneId zone = ZoneId.systemDefault();
        YearMonth month = YearMonth.now(zone);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Groups events by start date in the system zone and keeps only the current month. Null
        // entries and unparsable startsAt are skipped. The map keeps dates in first-seen order.
        for (int index = 0; index < events.length(); index++) {
            JSONObject event = events.optJSONObject(index);
            if (event != null) {
                Object parsedDate;
                try {
                    parsedDate = Instant.parse(event.optString("startsAt")).atZone(zone).toLocalDate();
                } catch (Throwable th) {
                    parsedDate = z_2.a(th);
                }
                if (parsedDate instanceof j_2) {
                    parsedDate = null;
                }
                LocalDate startDate = (LocalDate) parsedDate;
                if (startDate != null && h.a(YearMonth.from((TemporalAccessor) startDate), month)) {
                    Object obj = linkedHashMap.get(startDate);
                    if (obj == null) {
                        obj = new ArrayList();
                        linkedHashMap.put(startDate, obj);
                    }
                    ((List) obj).add(event);
                }
            }
        }
        Object formattedUpdate;
        try {
            // A missing calendar_updated_at sends null into Instant.parse, which throws, so the
            // placeholder text is shown.
            String updatedAt = prefs.getString("calendar_updated_at", null);
            formattedUpdate = y_2.q().withZone(zone).format((TemporalAccessor) Instant.parse(updatedAt));
        } catch (Throwable th) {
            formattedUpdate = z_2.a(th);
        }
        if (formattedUpdate instanceof j_2) {
            formattedUpdate = "尚未同步";
        }
        String str = (String) formattedUpdate;
        Iterable iterable = linkedHashMap.values();
        h.e(iterable, "<this>");
        ArrayList arrayList = new ArrayList();
        for (Object group : iterable) {
            p.k((Iterable) group, arrayList);
        }
        List upcoming = k_2.G(k_2.F(arrayList, new e_2(4)), 3);
        String summary = k_2.z(upcoming, "　", null, null, new CallbackDispatcher(this, zone), 30);
        // An empty joined summary is replaced by a fixed text.
        if (summary.length() == 0) {
            summary = "這個月還沒有安排";
        }
        LocalDate firstOfMonth = a_2.n(month);
        // The grid starts on the Sunday on or before the first day of the month.
        LocalDate gridStart = firstOfMonth.minusDays(firstOfMonth.getDayOfWeek().getValue() % 7);
        PendingIntent launchIntent = z5_2.a(context, Uri.parse("com.example.widgetapp://calendar"));
        // Every widget id gets the same data but its own fresh RemoteViews.
        for (int widgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131493097);
            remoteViews.setTextViewText(2131296342, month.getYear() + " 年 " + month.getMonthValue() + " 月");
            remoteViews.setTextViewText(2131296344, "更新 " + str);
            remoteViews.setTextViewText(2131296343, summary);
            // Rows are added anew on each update, so the old grid must be cleared first.
            remoteViews.removeAllViews(2131296341);
            // 6 rows of 7 give 42 cells. At most 6 leading days plus 31 days is 37, so every month
            // fits.
            for (int week = 0; week < 6; week++) {
                RemoteViews rowViews = new RemoteViews(context.getPackageName(), 2131493099);
                for (int weekday = 0; weekday < 7; weekday++) {
                    LocalDate day = gridStart.plusDays((week * 7) + weekday);
                    RemoteViews cellViews = new RemoteViews(context.getPackageName(), 2131493098);
                    boolean inMonth = h.a(YearMonth.from((TemporalAccessor) day), month);
                    List list = (List) linkedHashMap.get(day);
                    if (list == null) {
                        list = r_2.X;
                    }
                    cellViews.setTextViewText(2131296340, String.valueOf(day.getDayOfMonth()));
                    // Days from the neighbouring months get a different text color.
                    cellViews.setTextColor(2131296340, inMonth ? -1 : -10919302);
                    if (list.isEmpty()) {
                        // Visibility 4 (INVISIBLE) hides the label but keeps its space in the
                        // layout.
                        cellViews.setViewVisibility(2131296339, 4);
                    } else {
                        JSONObject jSONObject = (JSONObject) k_2.t(list);
                        // The label uses the first event only. person falls back to "我" or "共享" by
                        // the personal flag. Extra events add "+N", so 3 events that day show
                        // "+2".
                        String person = jSONObject.optString("person", jSONObject.optBoolean("personal") ? "我" : "共享");
                        String moreCount = list.size() > 1 ? A.e_2.m("+", list.size() - 1) : "";
                        h.b(person);
                        cellViews.setTextViewText(2131296339, d.v(person, 2) + "·" + jSONObject.optString("title", "事件") + moreCount);
                        cellViews.setTextColor(2131296339, jSONObject.optBoolean("personal") ? -5917444 : -415532);
                        cellViews.setViewVisibility(2131296339, 0);
                    }
                    rowViews.addView(2131296345, cellViews);
                }
                remoteViews.addView(2131296341, rowViews);
            }
            remoteViews.setOnClickPendingIntent(2131296346, launchIntent);
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }
}
