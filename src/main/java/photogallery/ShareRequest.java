/*
 * ShareEvent that carries a file to share and its MIME type; the constructor rejects null for
 * either one.
 */
package photogallery;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ShareRequest extends ShareEvent {
    public final File file;
    public final String type;

    public ShareRequest(File image, String type) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(type, "type");
        this.file = image;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareRequest)) {
            return false;
        }
        ShareRequest shareRequest = (ShareRequest) obj;
        File otherFile = shareRequest.file;
        if (!Intrinsics.areEqual(this.file, otherFile)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, shareRequest.type);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier pattern, the file hash times 31 plus the type hash, which
        // is consistent with equals comparing both fields.
        int result = this.file.hashCode() * 31;
        return this.type.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The file prints as its path, giving Share(image=<path>, type=<type>).
        return "Share(image=" + this.file + ", type=" + this.type + ")";
    }
}
