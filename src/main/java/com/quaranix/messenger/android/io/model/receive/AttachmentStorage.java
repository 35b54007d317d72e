package com.quaranix.messenger.android.io.model.receive;

/**
 * Where the file of an attachment is kept.
 */
public enum AttachmentStorage {
    LOCAL_BLOB_STORAGE,
    LOCAL_FILE_LIBRARY,
    UNKNOWN
}
