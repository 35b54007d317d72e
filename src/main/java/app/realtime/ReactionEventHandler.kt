package app.realtime

import app.events.EventBus

/**
 * Hands the websocket's reaction events on through the event bus.
 */
class ReactionEventHandler(
    val eventBus: EventBus
)
