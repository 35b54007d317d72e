package app.timeline.ui;

/**
 * What a timeline row hands the taps on its subscribe button to; the feed's rows offer none, the
 * item's details do.
 */
public interface SubscriptionClickListener {
}
