package app.di;

import app.attachment.AttachmentInjector;
import app.attachment.CleanupInjector;
import app.attachment.DownloadInjector;
import app.attachment.FilteredResultsAdapter;
import app.attachment.PreviewInjector;
import app.attachment.ShareInjector;
import app.attachment.UploadInjector;

/**
 * This concrete class defines no methods. Adding an abstract method to any of these interfaces
 * therefore stops it compiling.
 */
public final class ScopedComponent
        implements AttachmentInjector,
        UploadInjector,
        DownloadInjector,
        PreviewInjector,
        FilteredResultsAdapter,
        ShareInjector,
        CleanupInjector,
        dagger.hilt.internal.GeneratedComponent {
    public final AppComponent component;

    public ScopedComponent(AppComponent component) {
        this.component = component;
    }
}
