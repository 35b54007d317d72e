package com.quaranix.messenger.android.io.model;

/**
 * Progress of a file upload to the server.
 */
public enum UploadState {
    PENDING,
    UPLOADING,
    UPLOADED,
    FAILED
}
