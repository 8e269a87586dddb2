// Stand-in for ML Kit's internal calendar-event parcel.
package shared;

public class CalendarEventParcel {
    public String summary, description, location, organizer, status;
    public DateTimeParcel start, end;

    public static class DateTimeParcel { public String rawValue; }
}
