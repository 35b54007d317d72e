package chat;

/**
 * The fragment component (AppModule) as the chat list screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface ChatListInjector {
}
