/*
 * Hilt injection base shared by four RelativeLayout subclasses, chosen by variant: 0
 * LinkPreviewView, 1 RowImageGroupView, 2 StoryHeaderView, and any other value TimelineHeaderView.
 * The single constructor requires the variant and injects at once, so injected fields are set
 * before the subclass constructor body runs. generatedComponent lazily creates a
 * ViewComponentManager and takes the component from it; injectDependencies casts that to the
 * variant's injector and reads the app component's providers. Subclass field initializers run
 * after this base constructor returns, so an initializer on an injected field would overwrite the
 * injected value.
 */
package app.attachment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.quaranix.messenger.android.views.LinkPreviewView;
import com.quaranix.messenger.android.views.RowImageGroupView;
import com.quaranix.messenger.android.views.StoryHeaderView;
import com.quaranix.messenger.android.views.TimelineHeaderView;

import app.di.AppComponent;
import app.di.ScopedComponent;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import image.ImageLoader;
import storage.SharedPrefsStorage;
import translations.TranslationsRepository;

public abstract class InjectableRelativeLayout extends RelativeLayout implements GeneratedComponentManager {
    /**
     * Created lazily on the first getComponent call and reused afterwards.
     */
    public ViewComponentManager component;
    /**
     * Guards injectDependencies so that a second call leaves the existing fields untouched.
     */
    public boolean injected;
    /**
     * Must match the concrete subclass, because injectDependencies casts this according to it.
     */
    public final int variant;

    public InjectableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int variant) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.variant = variant;
        injectDependencies();
    }

    /**
     * All five branches do the same lazy creation, so the result does not depend on variant.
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
            case 3:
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

    /**
     * Every branch builds the same single-argument manager around this view.
     */
    public final ViewComponentManager createComponent() {
        switch (variant) {
            case 0:
                return new ViewComponentManager(this);
            case 1:
                return new ViewComponentManager(this);
            case 2:
                return new ViewComponentManager(this);
            case 3:
                return new ViewComponentManager(this);
        }
        return new ViewComponentManager(this);
    }

    /**
     * All four variants receive the image loader; the two header views also get storage and the
     * feature manager, and only the story header gets the translations repository. A variant that
     * does not match the subclass throws ClassCastException after injected is already true.
     */
    public final void injectDependencies() {
        switch (variant) {
            case 0:
                if (!injected) {
                    injected = true;
                    LinkPreviewView view = (LinkPreviewView) this;
                    // The same component object is cast both to the variant's injector and to
                    // ScopedComponent to reach the app component.
                    LinkPreviewViewInjector injector = (LinkPreviewViewInjector) generatedComponent();
                    ScopedComponent hiltEntryPoint = (ScopedComponent) injector;
                    AppComponent appComponent = hiltEntryPoint.component;
                    view.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    RowImageGroupView view = (RowImageGroupView) this;
                    RowImageGroupViewInjector injector = (RowImageGroupViewInjector) generatedComponent();
                    ScopedComponent hiltEntryPoint = (ScopedComponent) injector;
                    AppComponent appComponent = hiltEntryPoint.component;
                    view.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    StoryHeaderView view = (StoryHeaderView) this;
                    StoryHeaderViewInjector injector = (StoryHeaderViewInjector) generatedComponent();
                    ScopedComponent hiltEntryPoint = (ScopedComponent) injector;
                    AppComponent appComponent = hiltEntryPoint.component;
                    view.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
                    view.sharedPrefStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
                    // featureManager comes from a method call on the component rather than from a
                    // provider.
                    view.featureManager = appComponent.featureManager();
                    view.translationsRepository = (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    TimelineHeaderView view = (TimelineHeaderView) this;
                    TimelineHeaderViewInjector injector = (TimelineHeaderViewInjector) generatedComponent();
                    ScopedComponent hiltEntryPoint = (ScopedComponent) injector;
                    AppComponent appComponent = hiltEntryPoint.component;
                    view.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
                    view.sharedPrefStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
                    view.featureManager = appComponent.featureManager();
                }
                return;
        }
    }

    /**
     * Delegates to the lazily created manager in every case.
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
            case 3:
                return getComponent().generatedComponent();
        }
        return getComponent().generatedComponent();
    }
}
