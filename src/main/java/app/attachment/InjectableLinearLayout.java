/*
 * Hilt injection base shared by three LinearLayout subclasses, where variant says which one this
 * instance is: 0 for AttachmentDocs, 1 for ChatBoxView, and any other value for InputBox. Both
 * constructors inject at once. generatedComponent lazily creates a ViewComponentManager and asks
 * it for the component; injectDependencies casts that component to the variant's injector and
 * fills the subclass fields from its providers. Subclass field initializers run after this base
 * constructor returns, so an initializer on an injected field would overwrite the injected value.
 */
package app.attachment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quaranix.messenger.android.views.AttachmentDocs;
import com.quaranix.messenger.android.views.ChatBoxView;
import com.quaranix.messenger.android.views.InputBox;

import app.di.AppComponent;
import app.di.ScopedComponent;
import filetransfer.FileTransferManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.database.AttachmentDao;

public abstract class InjectableLinearLayout extends LinearLayout implements GeneratedComponentManager {
    /**
     * Created on first use by getComponent and then reused for the life of the view.
     */
    public ViewComponentManager component;
    /**
     * Set before the fields are filled, so any repeated call to injectDependencies does nothing.
     */
    public boolean injected;
    public final int variant;

    /**
     * Fixes variant to 1, so this constructor suits only ChatBoxView; any other subclass would
     * fail the cast in injectDependencies with ClassCastException.
     */
    public InjectableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.variant = 1;
        injectDependencies();
    }

    public InjectableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int variant) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.variant = variant;
        injectDependencies();
    }

    /**
     * Every branch does the same lazy creation, so the result does not depend on variant.
     */
    public final ViewComponentManager getComponent() {
        switch (variant) {
            case 0:
                if (component == null) {
                    component = createComponent();
                }
                return component;
            case 1:
                if (component == null) {
                    component = createComponent();
                }
                return component;
            case 2:
                if (component == null) {
                    component = createComponent();
                }
                return component;
        }
        if (component == null) {
            component = createComponent();
        }
        return component;
    }

    public final ViewComponentManager createComponent() {
        switch (variant) {
            case 0:
                return new ViewComponentManager(this, false);
            case 1:
                return new ViewComponentManager(this, false);
            case 2:
                return new ViewComponentManager(this, false);
        }
        return new ViewComponentManager(this, false);
    }

    /**
     * The cast to the concrete view must match variant, otherwise ClassCastException is thrown
     * after injected has already been set to true.
     */
    public final void injectDependencies() {
        switch (variant) {
            case 0:
                if (!injected) {
                    injected = true;
                    AttachmentDocs view = (AttachmentDocs) this;
                    // The same component object is cast both to the variant's injector and to
                    // ScopedComponent, which is where the app component is read from.
                    AttachmentDocsInjector injector = (AttachmentDocsInjector) generatedComponent();
                    ScopedComponent hiltEntryPoint = (ScopedComponent) injector;
                    AppComponent appComponent = hiltEntryPoint.component;
                    view.fileTransferManager = (FileTransferManager) appComponent.fileTransferManagerProvider.get();
                    // This value comes from a static helper on the component rather than from a
                    // provider.
                    view.fileSharingManager = AppComponent.fileSharingManager(appComponent);
                    view.attachmentDao = (AttachmentDao) appComponent.attachmentDaoProvider.get();
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    ChatBoxView view = (ChatBoxView) this;
                    ChatBoxViewInjector injector = (ChatBoxViewInjector) generatedComponent();
                    ScopedComponent hiltEntryPoint = (ScopedComponent) injector;
                    AppComponent appComponent = hiltEntryPoint.component;
                    view.markwonEditor = (io.noties.markwon.editor.MarkwonEditor) appComponent.markwonEditorProvider.get();
                    // featureManager is built by a call on the component rather than taken from a
                    // provider.
                    view.featureManager = appComponent.createFeatureManager();
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    InputBox view = (InputBox) this;
                    InputBoxInjector injector = (InputBoxInjector) generatedComponent();
                    ScopedComponent hiltEntryPoint = (ScopedComponent) injector;
                    AppComponent appComponent = hiltEntryPoint.component;
                    view.markwon = (io.noties.markwon.Markwon) appComponent.markwonProvider.get();
                    view.markwonEditor = (io.noties.markwon.editor.MarkwonEditor) appComponent.markwonEditorProvider.get();
                }
                return;
        }
    }

    /**
     * Delegates to the lazily created manager; every variant takes the same path.
     */
    @Override
    public final Object generatedComponent() {
        switch (variant) {
            case 0:
                return getComponent().generatedComponent();
            case 1:
                return getComponent().generatedComponent();
            case 2:
                return getComponent().generatedComponent();
        }
        return getComponent().generatedComponent();
    }
}
