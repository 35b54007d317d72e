package com.quaranix.messenger.android.io.persistence;

/**
 * Thrown when a database write did not change the rows it had to.
 */
public final class DbException extends RuntimeException {
    public DbException(String message) {
        super(message);
    }
}
