package com.quaranix.messenger.android.io.persistence.data;

/**
 * Where the signed-in user stands in a community.
 */
public enum MembershipStatus {
    NONE,
    PENDING,
    INVITED,
    APPROVED,
    ADMIN,
    REJECTED
}
