package com.quaranix.messenger.android.io.model;

/**
 * The signed-in user's answer to an event invitation, as the backend names it.
 */
public enum EventStatus {
    ATTENDING,
    PENDING,
    NOT_ATTENDING,
    MAYBE_ATTENDING
}
