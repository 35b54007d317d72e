package app.di;

/**
 * Stores the SwitchingProvider it receives; ChannelComponentFactory builds the channel screen's
 * objects from its component.
 */
public final class ChannelReadObserverFactory {
    public final SwitchingProvider component;

    public ChannelReadObserverFactory(SwitchingProvider component) {
        this.component = component;
    }
}
