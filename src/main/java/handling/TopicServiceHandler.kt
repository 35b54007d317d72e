package handling

import app.comment.ChannelRepository
import app.comment.MessageRepository
import io.reactivex.rxjava3.core.Scheduler
import navigation.Navigator
import repository.PresenceRepository
import session.SessionStore

/**
 * Keeps the websocket topics of the open screens subscribed: the channels, their messages and
 * the presence of their members, for the session of the signed-in user.
 */
class TopicServiceHandler(
    val navigator: Navigator,
    val channelRepository: ChannelRepository,
    val messageRepository: MessageRepository,
    val presenceRepository: PresenceRepository,
    val sessionStore: SessionStore,
    val observeScheduler: Scheduler
)
