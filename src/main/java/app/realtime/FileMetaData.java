/*
 * Immutable value describing a file by name, MIME type and optional size, with value-based
 * equality, hashing and text form. DEFAULT supplies a fallback for an unknown file.
 */
package app.realtime;

import app.common.PathBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class FileMetaData {
    public static final FileMetaData DEFAULT;
    public final String fileName;
    public final String mimeType;
    /**
     * Null when the size is unknown, as in DEFAULT.
     */
    public final Long size;

    static {
        DEFAULT = new FileMetaData("Unknown", "application/octet-stream", null);
    }

    public FileMetaData(final String fileName, final String mimeType, final Long size) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.size = size;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileMetaData)) {
            return false;
        }
        final FileMetaData fileMetaData = (FileMetaData)o;
        if (!Intrinsics.areEqual(this.fileName, fileMetaData.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, fileMetaData.mimeType)) {
            return false;
        }
        // Long sizes are compared by value through areEqual, and two null sizes count as equal.
        if (!Intrinsics.areEqual(this.size, fileMetaData.size)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        final int n = this.fileName.hashCode() * 31;
        final int hash = PathBuilder.appendHash(this.mimeType, n, 31);
        final Long size = this.size;
        // A null size adds 0, the same as a size of 0L, so those two hash alike while equals still
        // tells them apart.
        return hash + (size == null ? 0 : size.hashCode());
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("FileMetaData(fileName=");
        sb.append(this.fileName);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(")");
        // DEFAULT renders as FileMetaData(fileName=Unknown, mimeType=application/octet-stream,
        // size=null).
        return sb.toString();
    }
}
