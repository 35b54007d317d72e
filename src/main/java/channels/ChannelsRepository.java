package channels;

import ag.Contact;
import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.model.receive.ChannelResponse;
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest;
import com.quaranix.messenger.android.io.persistence.data.ChannelType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    /**
     * Opens the single channel with the contact; the backend answers with the existing one if
     * there is one.
     */
    public final Single<ChannelResponse> createChannel(Contact contact) {
        return api.createChannel(new CreateChannelRequest(ChannelType.SINGLE.name(), Collections.singletonList(contact.id), null));
    }

    /**
     * Sets the group's members to the current ones plus the contact, unless it is one of them.
     */
    public final Completable updateParticipants(String channelId, String contactId, List<String> memberIds) {
        List<String> updated = new ArrayList<>(memberIds);
        if (!updated.contains(contactId)) {
            updated.add(contactId);
        }
        return api.updateChannelMembers(channelId, updated);
    }
}
