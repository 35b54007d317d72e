package app.realtime;

/**
 * A STOMP destination on the backend's websocket. Each topic is a singleton that names its
 * destination path.
 */
public abstract class SocketTopic {
    public abstract String getTopic();
}
