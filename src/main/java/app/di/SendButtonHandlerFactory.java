package app.di;

/**
 * Stores the SwitchingProvider it receives; ChannelComponentFactory builds the channel screen's
 * objects from its component.
 */
public final class SendButtonHandlerFactory {
    public final SwitchingProvider component;

    public SendButtonHandlerFactory(SwitchingProvider component) {
        this.component = component;
    }
}
