/*
 * Holds a mutable value and an integer index, both publicly writable.
 */
package app.attachment;

public final class PendingValueHolder {
    public Object value;
    public int index;
}
