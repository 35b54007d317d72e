/*
 * Acts as the view-level Hilt component: it implements the seven attachment-view injector
 * interfaces together with ViewComponent and GeneratedComponent. Its only state is the
 * AppComponent it is built with, kept in a final field.
 */
package app.di;

import app.attachment.AttachmentDocsInjector;
import app.attachment.ChatBoxViewInjector;
import app.attachment.InputBoxInjector;
import app.attachment.LinkPreviewViewInjector;
import app.attachment.RowImageGroupViewInjector;
import app.attachment.StoryHeaderViewInjector;
import app.attachment.TimelineHeaderViewInjector;

public final class ScopedComponent
        implements AttachmentDocsInjector,
        ChatBoxViewInjector,
        InputBoxInjector,
        LinkPreviewViewInjector,
        RowImageGroupViewInjector,
        StoryHeaderViewInjector,
        TimelineHeaderViewInjector,
        dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewComponent {
    public final AppComponent component;

    public ScopedComponent(AppComponent component) {
        this.component = component;
    }
}
