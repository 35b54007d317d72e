package app.entity;

/**
 * Delivery state of a message. A message written on this device starts as SENDING and becomes
 * DELIVERED once the server has given it an id.
 */
public enum MessageStatus {
    SENDING,
    DELIVERED,
    NOT_DELIVERED
}
