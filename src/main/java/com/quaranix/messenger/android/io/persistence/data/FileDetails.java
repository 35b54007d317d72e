package com.quaranix.messenger.android.io.persistence.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A file or folder of a page's or community's documents, as the backend lists it. parentId is
 * empty for the top level; position keeps the backend's order across the pages loaded so far.
 */
@Entity(tableName = "file_details", primaryKeys = {"id"})
public final class FileDetails {
    /**
     * Stands for "no folder": the top level of the documents.
     */
    public static final FileDetails EMPTY = new FileDetails("", "", "", "", true, null, null, null, 0, null);

    @NonNull
    public final String id;

    @NonNull
    public final String senderId;

    @NonNull
    public final String parentId;

    public final String name;

    public final boolean folder;

    public final String authorName;

    public final String contentType;

    /**
     * Where the file is downloaded from, relative to the backend; null for folders.
     */
    public final String downloadPath;

    public final int position;
    /**
     * How many comments the file has; null for folders and when the backend does not say.
     */
    public final Integer commentCount;

    public FileDetails(@NonNull String id, @NonNull String senderId, @NonNull String parentId, String name,
                       boolean folder, String authorName, String contentType, String downloadPath, int position,
                       Integer commentCount) {
        this.id = id;
        this.senderId = senderId;
        this.parentId = parentId;
        this.name = name;
        this.folder = folder;
        this.authorName = authorName;
        this.contentType = contentType;
        this.downloadPath = downloadPath;
        this.position = position;
        this.commentCount = commentCount;
    }

    /**
     * This file as listed at position in the folder senderId/parentId, as the backend's listing
     * does not repeat the folder for each entry.
     */
    public final FileDetails listedAt(String senderId, String parentId, int position) {
        return new FileDetails(id, senderId, parentId, name, folder, authorName, contentType, downloadPath, position, commentCount);
    }
}
