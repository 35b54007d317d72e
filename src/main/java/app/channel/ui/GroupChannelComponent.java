package app.channel.ui;

/**
 * The activity component of GroupChannelActivity, as its injector asks for it; ProviderModule is
 * the one implementation.
 */
public interface GroupChannelComponent {
}
