/*
 * Marks a channel as read each time its screen pauses. The constructor registers the object with
 * the ChannelActivity lifecycle. Each onPause pushes a SendChannelRead for the channel and the
 * current user into ChannelReadSender.readSubject, and onDestroy unregisters the object. No
 * request is made here; delivery is left to the sender's stream.
 */
package app.channel.ui;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;
import storage.SharedPrefsStorage;
import model.SendChannelRead;

public final class ChannelReadObserver implements DefaultLifecycleObserver {
    public final ChannelActivity channelActivity;
    public final ChannelReadSender channelReadSender;
    public final String channelId;
    public final SharedPrefsStorage sharedPrefsStorage;

    public ChannelReadObserver(String channelId, ChannelActivity channelActivity, ChannelReadSender channelReadSender, SharedPrefsStorage sharedPrefsStorage) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(channelActivity, "channelActivity");
        Intrinsics.checkNotNullParameter(channelReadSender, "channelReadSender");
        Intrinsics.checkNotNullParameter(sharedPrefsStorage, "sharedPrefsStorage");
        this.channelId = channelId;
        this.channelActivity = channelActivity;
        this.channelReadSender = channelReadSender;
        this.sharedPrefsStorage = sharedPrefsStorage;
        // Registration happens in the constructor, so creating the object is enough to start
        // receiving lifecycle calls.
        channelActivity.getLifecycle().addObserver(this);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.channelActivity.getLifecycle().removeObserver(this);
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // The user id is read on every pause rather than cached, so each marker uses the value
        // stored at that moment.
        String userId = this.sharedPrefsStorage.currentUserId();
        SendChannelRead sendChannelRead = new SendChannelRead(this.channelId, userId);
        ChannelReadSender sender = this.channelReadSender;
        sender.getClass();
        Intrinsics.checkNotNullParameter(sendChannelRead, "sendChannelRead");
        sender.readSubject.onNext(sendChannelRead);
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
}
