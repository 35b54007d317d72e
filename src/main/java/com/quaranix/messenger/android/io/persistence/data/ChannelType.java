package com.quaranix.messenger.android.io.persistence.data;

/**
 * A chat with one other person, or a group chat.
 */
public enum ChannelType {
    SINGLE,
    GROUP
}
