package app.channel.ui;

/**
 * What the user asked to do with a file attachment: view it (AttachmentView) or send it on
 * (SendAttachment).
 */
public abstract class AttachmentViewBase {
}
