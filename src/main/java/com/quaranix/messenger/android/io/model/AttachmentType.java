package com.quaranix.messenger.android.io.model;

/**
 * Kind of file an attachment holds; it picks the icon and the viewer.
 */
public enum AttachmentType {
    IMAGE,
    VIDEO,
    PDF,
    WORD,
    EXCEL,
    POWERPOINT,
    TEXT,
    OTHER
}
