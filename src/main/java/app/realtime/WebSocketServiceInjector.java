package app.realtime;

/**
 * Marks the service component that fills WebSocketService's fields. InjectedService casts the
 * component it is given to this type.
 */
public interface WebSocketServiceInjector {
}
