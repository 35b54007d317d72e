/*
 * Abstract base for websocket responses whose event type is fixed at construction; subclasses pass
 * the type to the constructor, and readers get it back through getType.
 */
package app.feed.model;

import com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse;
import com.quaranix.messenger.android.io.model.receive.WebSocketEventType;

public abstract class TypedWebSocketResponse extends WebSocketBaseResponse {

    private final WebSocketEventType type;

    public TypedWebSocketResponse(WebSocketEventType type) {
        this.type = type;
    }

    public final WebSocketEventType getType() {
        return this.type;
    }

}
