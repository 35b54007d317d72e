package conversation;

/**
 * The fragment component (AppModule) as the conversation screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface ConversationFragmentInjector {
}
