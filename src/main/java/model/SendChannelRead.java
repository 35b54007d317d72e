package model;

/**
 * Body of a read receipt: the user who has read the channel up to now.
 */
public final class SendChannelRead {
    public final String channelId;
    public final String userId;

    public SendChannelRead(String channelId, String userId) {
        this.channelId = channelId;
        this.userId = userId;
    }
}
