package calendar;

/**
 * The fragment component (AppModule) as the calendar event screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface CalendarEventInjector {
}
