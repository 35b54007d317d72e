package app.channel.ui;

/**
 * The activity component of SingleChannelActivity, as its injector asks for it; ProviderModule is
 * the one implementation.
 */
public interface SingleChannelComponent {
}
