package app.di;

import com.quaranix.bocconnect.engage.android.R;

/**
 * Abstract, with only a static member, so it is used through the array and never through an
 * instance.
 */
public abstract class ThemeAttributes {
    // Theme attribute resource ids
    public static final int[] themeAttrs = R.styleable.AttachmentDocs;
}
