package com.quaranix.messenger.android.io.persistence.data;

/**
 * The community lists the app shows: every community, the ones the user is a member of, and
 * the ones the user is invited to.
 */
public enum CommunityLocalType {
    ALL,
    MY_COMMUNITIES,
    INVITATIONS
}
