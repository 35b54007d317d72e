package app.di;

/**
 * Abstract, with only a static member, so it is used through the array and never through an
 * instance.
 */
public abstract class ThemeAttributes {
    // Theme attribute resource ids
    public static final int[] themeAttrs = {2130969431, 2130969656};
}
