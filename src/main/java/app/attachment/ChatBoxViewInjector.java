package app.attachment;

/**
 * The view component as seen by ChatBoxView: the view casts its component to this type and then reads
 * the application component from it.
 */
public interface ChatBoxViewInjector {
}
