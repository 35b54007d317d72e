package ag;

import com.quaranix.messenger.android.io.model.EventStatus;

/**
 * An event the user is invited to or can attend; dates are epoch milliseconds.
 */
public final class Event {
    public String id;
    public String title;
    public String description;
    public String location;
    public long startDate;
    public long endDate;
    public EventStatus status;
}
