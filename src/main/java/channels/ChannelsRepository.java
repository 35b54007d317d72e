package channels;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import model.ChannelInfo;
import retrofit2.HttpException;

/**
 * Channel data from the API, and the number of messages written here that the server has not got
 * yet.
 */
public final class ChannelsRepository {
    public final CoyoApiInterface api;
    /**
     * Starts at 0 and replays the latest count to each new subscriber.
     */
    public final BehaviorSubject<Integer> unsentMessages = BehaviorSubject.createDefault(0);

    public ChannelsRepository(CoyoApiInterface api) {
        this.api = api;
    }

    public final void updateUnsentMessages(int count) {
        unsentMessages.onNext(count);
    }

    /**
     * The channel as the backend describes it to the contact; an unsuccessful answer fails the
     * Single with an HttpException.
     */
    public final Single<ChannelInfo> loadChannelInfo(String channelId, String contactId) {
        return api.getChannel(channelId).map(response -> {
            if (!response.isSuccessful() || response.body() == null) {
                throw new HttpException(response);
            }
            return ChannelInfo.of(response.body(), contactId);
        });
    }
}
