/*
 * Builds a new TopicServiceHandler on each call from the given Navigator and from the channel,
 * message and presence repositories, a session helper and the observe scheduler of its
 * SwitchingProvider's component.
 */
package app.di;

import handling.TopicServiceHandler;
import navigation.Navigator;
import io.reactivex.rxjava3.core.Scheduler;
import app.comment.ChannelRepository;
import app.comment.MessageRepository;
import repository.PresenceRepository;

public final class TopicRepositoryFactory {
    public final SwitchingProvider provider;

    public TopicRepositoryFactory(SwitchingProvider provider) {
        this.provider = provider;
    }

    public final TopicServiceHandler createTopicRepository(Navigator tokenGeneratorService) {
        SwitchingProvider switchingProvider = this.provider;
        // The Navigator argument goes first, ahead of every service taken from the component.
        return new TopicServiceHandler(tokenGeneratorService,
                (ChannelRepository) switchingProvider.component.channelRepositoryProvider.get(),
                (MessageRepository) switchingProvider.component.messageRepositoryProvider.get(),
                (PresenceRepository) switchingProvider.component.presenceRepositoryProvider.get(),
                AppComponent.createSessionHelper(switchingProvider.component),
                (Scheduler) switchingProvider.component.observeSchedulerProvider.get());
    }
}
