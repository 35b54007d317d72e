/*
 * Holds one shared DefaultValueProvider built with the arguments 19 and 0.
 */
package app.channel.ui;

import app.defaults.DefaultValueProvider;

public abstract class ChannelDefaults {
    public static final DefaultValueProvider DEFAULT = new DefaultValueProvider(19, 0);
}
