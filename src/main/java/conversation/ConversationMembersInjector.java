package conversation;

/**
 * The fragment component (AppModule) as the conversation members screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface ConversationMembersInjector {
}
