package attachments;

/**
 * The fragment component (AppModule) as the attachments list screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface AttachmentsFragmentInjector {
}
