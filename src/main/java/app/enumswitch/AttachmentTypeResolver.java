package app.enumswitch;

import com.quaranix.messenger.android.io.model.AttachmentType;

import java.util.Locale;

/**
 * Tells the kind of an attachment from its content type ("image/png") or, failing that, from the
 * extension of its file name ("report.pdf").
 */
public final class AttachmentTypeResolver {
    private AttachmentTypeResolver() {
    }

    public static AttachmentType resolve(String contentTypeOrFileName) {
        if (contentTypeOrFileName == null) {
            return AttachmentType.OTHER;
        }
        String value = contentTypeOrFileName.toLowerCase(Locale.ROOT);
        if (value.startsWith("image/")) {
            return AttachmentType.IMAGE;
        }
        if (value.startsWith("video/")) {
            return AttachmentType.VIDEO;
        }
        if (value.startsWith("text/")) {
            return AttachmentType.TEXT;
        }
        if (value.equals("application/pdf")) {
            return AttachmentType.PDF;
        }
        if (value.contains("msword") || value.contains("wordprocessingml")) {
            return AttachmentType.WORD;
        }
        if (value.contains("ms-excel") || value.contains("spreadsheetml")) {
            return AttachmentType.EXCEL;
        }
        if (value.contains("ms-powerpoint") || value.contains("presentationml")) {
            return AttachmentType.POWERPOINT;
        }
        String extension = value.substring(value.lastIndexOf('.') + 1);
        switch (extension) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "webp":
            case "heic":
                return AttachmentType.IMAGE;
            case "mp4":
            case "mov":
            case "webm":
            case "3gp":
                return AttachmentType.VIDEO;
            case "pdf":
                return AttachmentType.PDF;
            case "doc":
            case "docx":
                return AttachmentType.WORD;
            case "xls":
            case "xlsx":
                return AttachmentType.EXCEL;
            case "ppt":
            case "pptx":
                return AttachmentType.POWERPOINT;
            case "txt":
            case "csv":
                return AttachmentType.TEXT;
            default:
                return AttachmentType.OTHER;
        }
    }
}
