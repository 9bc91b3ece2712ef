/*
 * Calendar helpers built on the calendar content provider. addCalendarDayEvent first finds a local
 * calendar for the app's account, creating it when absent, then inserts a daily repeating event
 * with an alert reminder. queryCalendarEvent and deleteCalendarEvent look events up by text in
 * every calendar on the device. Provider failures such as a missing calendar permission surface as
 * RuntimeExceptions, and each public method turns them into a false result instead of a crash.
 */
package com.smile.dayvideo.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

/** The daily sign-in reminder in the phone's calendar: find, add (every day, with an alarm) and delete it by title. */
public class CalendarReminderUtils {
    /**
     * This one name is used as the account, owner and display name, so later calls to calendarId
     * find the calendar created earlier.
     */
    private static final String ACCOUNT_NAME = "dayvideo";

    /**
     * Returns the id of this app's local calendar, creating it on first use, or -1 when the insert
     * returns no Uri. Neither the query nor the insert is guarded here, so callers must catch
     * RuntimeException.
     */
    private static long calendarId(Context context) {
        try (Cursor c = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
                new String[]{ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL}, null)) {
            // A null cursor falls through to creating the calendar; try-with-resources skips close
            // for a null resource.
            if (c != null && c.moveToFirst()) {
                return c.getLong(0);
            }
        }
        ContentValues v = new ContentValues();
        v.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        v.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        v.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        v.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        v.put(CalendarContract.Calendars.VISIBLE, 1);
        v.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        v.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        v.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        v.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        // The provider allows inserts into Calendars only from a sync adapter. That needs the
        // caller flag plus the account name and type on the Uri.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build();
        Uri added = context.getContentResolver().insert(uri, v);
        // The new row's id is the last path segment of the returned Uri.
        return added == null ? -1 : Long.parseLong(added.getLastPathSegment());
    }

    /** Adds an event every day at 9:00 from tomorrow, with an alarm at its start. */
    public static boolean addCalendarDayEvent(Context context, String title, String description) {
        try {
            long calId = calendarId(context);
            // -1 means no calendar could be found or made, so nothing is inserted.
            if (calId < 0) {
                return false;
            }
            // This is tomorrow at 09:00:00 local time. A call at 14:30 on one day makes the first
            // event start at 09:00 the next day. Milliseconds keep their current value.
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DAY_OF_MONTH, 1);
            start.set(Calendar.HOUR_OF_DAY, 9);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            event.put(CalendarContract.Events.DTSTART, start.getTimeInMillis());
            // A repeating event carries a DURATION rather than an end time; PT10M is ten minutes.
            // The RRULE has no end, so the event repeats daily until it is deleted.
            event.put(CalendarContract.Events.DURATION, "PT10M");
            event.put(CalendarContract.Events.RRULE, "FREQ=DAILY");
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri added = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            // Without the event's Uri there is no id to attach a reminder to.
            if (added == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(added.getLastPathSegment()));
            // Zero minutes before the start, so the alert fires at 09:00 itself.
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Whether an event with this title and description is in the calendar. */
    public static boolean queryCalendarEvent(Context context, String title, String description) {
        // Matches title and description exactly in every calendar, not only the one calendarId
        // made.
        try (Cursor c = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID},
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DESCRIPTION + "=?",
                new String[]{title, description}, null)) {
            // Only the row count matters here; the _ID column just keeps the projection small.
            return c != null && c.getCount() > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Deletes the events with this title; true if any was deleted. */
    public static boolean deleteCalendarEvent(Context context, String title) {
        try {
            // Removes every event with this exact title in any calendar, including repeats added
            // by earlier calls. The description is not checked.
            return context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + "=?", new String[]{title}) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
