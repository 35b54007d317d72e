/*
 * Builds a GroupDetailViewModel for a list of conversation ids. It assembles a new
 * ChannelDetailRepository from the AppModule component's error handler and two schedulers, and
 * takes a channel data source from the provider's own component.
 */
package app.di;

import java.util.List;

import datasource.ChannelDataSource;
import groupdetail.ChannelDetailRepository;
import groupdetail.GroupDetailViewModel;
import errors.ViewModelErrorHandler;
import io.reactivex.rxjava3.core.Scheduler;

public final class GroupDetailFactory {
    public final ComponentProvider provider;

    public GroupDetailFactory(ComponentProvider provider) {
        this.provider = provider;
    }

    public final GroupDetailViewModel createGroupDetail(List conversationId) {
        ComponentProvider componentProvider = this.provider;
        AppComponent appComponent = componentProvider.module.appComponent;
        ViewModelErrorHandler viewModelErrorHandler = (ViewModelErrorHandler) appComponent.errorHandlerProvider.get();
        Scheduler scheduler = (Scheduler) appComponent.schedulerProvider.get();
        Scheduler workScheduler = (Scheduler) appComponent.workSchedulerProvider.get();
        ChannelDetailRepository channelDetailRepository =
                new ChannelDetailRepository(viewModelErrorHandler, scheduler, workScheduler);
        // createChannelDataSource receives componentProvider.appComponent, whereas the
        // repository's services above came from componentProvider.module.appComponent.
        ChannelDataSource channelDataSource = AppComponent.createChannelDataSource(componentProvider.appComponent);
        return new GroupDetailViewModel(conversationId, channelDetailRepository, channelDataSource);
    }
}
