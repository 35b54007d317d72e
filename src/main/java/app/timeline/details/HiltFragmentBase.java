/*
 * Hilt wiring for a family of timeline fragments: it lazily builds one FragmentComponentManager
 * per fragment, wraps the fragment's context and layout inflater in FragmentContextWrapper, and
 * fills the fragment's dependency fields once on attach. Control runs from onAttach to the
 * variant's ensureContextWrapper method, then to injectFragmentMembers. That method calls
 * generatedComponent, which reaches createComponentManager through getComponentManager the first
 * time. The fields componentManager, fragmentContextWrapper, injected and hasContextWrapper are
 * shared by all these paths; each is set once and never cleared in this class. Every overridden
 * method branches on variant, which must match the concrete subclass, because injection casts this
 * to that subclass.
 */
package app.timeline.details;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;

import app.actions.TimelineActions;
import app.data.TimelineDataSource;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.di.HomePresenterFactory;
import app.di.TopicRepositoryFactory;
import app.di.ViewModelFactory;
import errors.ViewModelErrorHandler;
import app.imaging.CoilImageLoader;
import app.links.UrlResolver;
import markdown.MarkdownRenderer;
import app.realtime.MimeTypeGuesser;
import translations.TranslationsRepository;
import image.ImageLoader;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Hilt base shared by six fragments; variant selects which fragment's members get injected.
public abstract class HiltFragmentBase extends TimelineDetailsBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Picks the subclass-specific branch: 0 is TimelineDetailsPostFragment, 1
     * TimelineDetailsBasicFragment, 2 SharedPageFragment, 3 ChannelFragment, 4 TimelineFragment,
     * and any other value TimelineDetailsContentFragment. Only injectFragmentMembers really
     * differs per value; if the value does not match the real subclass, its cast of this throws
     * ClassCastException during attach.
     */
    public final int variant;
    /**
     * Monitor used only for the second, locked null check when componentManager is first created.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile, so that the unlocked first null check in the lazy getters sees a fully constructed
     * manager once another thread has stored it.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set to true at the start of injection, before any provider is asked, so repeated onAttach
     * calls inject only once; if a provider throws, the flag stays true and injection is not tried
     * again.
     */
    public boolean injected;
    /**
     * Built on the first attach or on the first getContext call that has a base context, then
     * reused for the fragment's lifetime; onAttach(Activity) checks that it still resolves to the
     * activity being attached.
     */
    public FragmentContextWrapper fragmentContextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When true,
     * getContext keeps returning the wrapper after super.getContext() becomes null.
     */
    public boolean hasContextWrapper;

    /**
     * contentLayoutId goes to TimelineDetailsBaseFragment; variant is stored as soon as super
     * returns, so it is fixed before any lifecycle callback can run.
     */
    public HiltFragmentBase(int contentLayoutId, int variant) {
        super(contentLayoutId);
        this.variant = variant;
    }

    /**
     * Returns the single manager for this fragment and creates it on first use; all six branches
     * run the same double-checked lazy creation, and variants 0 and 1 go through the two private
     * helpers.
     */
    public final FragmentComponentManager getComponentManager() {
        switch (this.variant) {
            case 0:
                return getComponentManagerFirst();
            case 1:
                return getComponentManagerSecond();
            case 2:
                // Example: two threads both pass the unlocked check while the field is null; the
                // first to take the lock creates the manager, and the second finds it set on the
                // locked check and returns that same instance.
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            case 3:
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            case 4:
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            default:
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
        }
    }

    /**
     * Same double-checked creation as the inline branches, used for variant 0.
     */
    private FragmentComponentManager getComponentManagerFirst() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Same double-checked creation, used for variant 1.
     */
    private FragmentComponentManager getComponentManagerSecond() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Every branch wraps this fragment in a new FragmentComponentManager; it is called only from
     * inside the locked lazy getters, so each fragment ends up with one.
     */
    public final FragmentComponentManager createComponentManager() {
        switch (this.variant) {
            case 0:
                return new FragmentComponentManager(this);
            case 1:
                return new FragmentComponentManager(this);
            case 2:
                return new FragmentComponentManager(this);
            case 3:
                return new FragmentComponentManager(this);
            case 4:
                return new FragmentComponentManager(this);
            default:
                return new FragmentComponentManager(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.variant) {
            case 0:
                return getComponentManager().generatedComponent();
            case 1:
                return getComponentManager().generatedComponent();
            case 2:
                return getComponentManager().generatedComponent();
            case 3:
                return getComponentManager().generatedComponent();
            case 4:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    /**
     * Builds the wrapper over the base context from super.getContext(), never from this class's
     * own getContext, and reads the flag from that same context; once the wrapper exists, later
     * calls change neither field.
     */
    public final void ensureContextWrapperV0() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Identical to ensureContextWrapperV0, used by the variant 1 branches.
     */
    public final void ensureContextWrapperV1() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Identical to ensureContextWrapperV0, used by the variant 2 branches.
     */
    public final void ensureContextWrapperV2() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Identical to ensureContextWrapperV0, used by the variant 3 branches.
     */
    public final void ensureContextWrapperV3() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Identical to ensureContextWrapperV0, used by the variant 4 branches.
     */
    public final void ensureContextWrapperV4() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Identical to ensureContextWrapperV0, used by the default branches.
     */
    public final void ensureContextWrapperV5() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Returns the Hilt context wrapper, or null while the fragment is detached.
    @Override
    public final Context getContext() {
        // Whichever of getContext and onAttach runs first creates the wrapper, and the other one
        // reuses it. Example: a fragment that is constructed but not yet attached has a null base
        // context and a false flag, so it gets null and no wrapper is built.
        switch (this.variant) {
            case 0:
                if (super.getContext() != null || this.hasContextWrapper) {
                    ensureContextWrapperV0();
                    return this.fragmentContextWrapper;
                }
                return null;
            case 1:
                if (super.getContext() != null || this.hasContextWrapper) {
                    ensureContextWrapperV1();
                    return this.fragmentContextWrapper;
                }
                return null;
            case 2:
                if (super.getContext() != null || this.hasContextWrapper) {
                    ensureContextWrapperV2();
                    return this.fragmentContextWrapper;
                }
                return null;
            case 3:
                if (super.getContext() != null || this.hasContextWrapper) {
                    ensureContextWrapperV3();
                    return this.fragmentContextWrapper;
                }
                return null;
            case 4:
                if (super.getContext() != null || this.hasContextWrapper) {
                    ensureContextWrapperV4();
                    return this.fragmentContextWrapper;
                }
                return null;
            default:
                if (super.getContext() != null || this.hasContextWrapper) {
                    ensureContextWrapperV5();
                    return this.fragmentContextWrapper;
                }
                return null;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // super.onAttach runs first so that super.getContext() is available for the wrapper. The
        // state check then fails if a wrapper from an earlier attach belongs to a different
        // activity. Injection comes last, so every field is filled when this method returns.
        switch (this.variant) {
            case 0:
                super.onAttach(activity);
                Preconditions.checkState(this.fragmentContextWrapper == null || FragmentComponentManager.findActivity(this.fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapperV0();
                injectFragmentMembers();
                return;
            case 1:
                super.onAttach(activity);
                Preconditions.checkState(this.fragmentContextWrapper == null || FragmentComponentManager.findActivity(this.fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapperV1();
                injectFragmentMembers();
                return;
            case 2:
                super.onAttach(activity);
                Preconditions.checkState(this.fragmentContextWrapper == null || FragmentComponentManager.findActivity(this.fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapperV2();
                injectFragmentMembers();
                return;
            case 3:
                super.onAttach(activity);
                Preconditions.checkState(this.fragmentContextWrapper == null || FragmentComponentManager.findActivity(this.fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapperV3();
                injectFragmentMembers();
                return;
            case 4:
                super.onAttach(activity);
                Preconditions.checkState(this.fragmentContextWrapper == null || FragmentComponentManager.findActivity(this.fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapperV4();
                injectFragmentMembers();
                return;
            default:
                super.onAttach(activity);
                Preconditions.checkState(this.fragmentContextWrapper == null || FragmentComponentManager.findActivity(this.fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapperV5();
                injectFragmentMembers();
                return;
        }
    }

    @Override
    public void onAttach(Context context) {
        // Same order as the Activity overload but without the activity check; a repeated call
        // creates nothing new, because both the wrapper and the injected flag are checked first.
        switch (this.variant) {
            case 0:
                super.onAttach(context);
                ensureContextWrapperV0();
                injectFragmentMembers();
                return;
            case 1:
                super.onAttach(context);
                ensureContextWrapperV1();
                injectFragmentMembers();
                return;
            case 2:
                super.onAttach(context);
                ensureContextWrapperV2();
                injectFragmentMembers();
                return;
            case 3:
                super.onAttach(context);
                ensureContextWrapperV3();
                injectFragmentMembers();
                return;
            case 4:
                super.onAttach(context);
                ensureContextWrapperV4();
                injectFragmentMembers();
                return;
            default:
                super.onAttach(context);
                ensureContextWrapperV5();
                injectFragmentMembers();
                return;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every branch passes this fragment and the superclass factory to Hilt's
        // DefaultViewModelFactories and returns the factory it builds for this fragment's view
        // models.
        switch (this.variant) {
            case 0:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Assigns the dependency fields of the concrete subclass from the Hilt component. Each branch
     * follows one pattern: it guards on injected and casts generatedComponent() to the variant's
     * component and then to FragmentComponentImpl. It then casts this to the subclass, takes the
     * presenter, topic repository and view model factories from the activity component, and takes
     * the rest from the app component.
     */
    public final void injectFragmentMembers() {
        switch (this.variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // Throws ClassCastException if the component manager produced a component of
                    // another type.
                    TimelineDetailsPostComponent component = (TimelineDetailsPostComponent) generatedComponent();
                    TimelineDetailsPostFragment fragment = (TimelineDetailsPostFragment) this;
                    FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) component;
                    ActivityComponentImpl activityComponent = fragmentComponent.activityComponent;
                    // These three factories come from the activity component, which is reached
                    // through the fragment component.
                    fragment.homePresenterFactory = (HomePresenterFactory) activityComponent.homePresenterFactoryProvider.get();
                    fragment.topicRepositoryFactory = (TopicRepositoryFactory) activityComponent.topicRepositoryFactoryProvider.get();
                    fragment.viewModelFactory = (ViewModelFactory) activityComponent.viewModelFactoryProvider.get();
                    // The remaining fields come from the app component; variant 0 also takes
                    // translationsRepository, which variants 1, 2 and 4 and the default branch do
                    // not set.
                    AppComponent appComponent = fragmentComponent.appComponent;
                    fragment.markwon = (MarkdownRenderer) appComponent.markwonProvider.get();
                    fragment.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
                    fragment.imageUrlFormatter = (UrlResolver) appComponent.imageUrlFormatterProvider.get();
                    fragment.coilImageLoader = (CoilImageLoader) appComponent.coilImageLoaderProvider.get();
                    fragment.errorHandler = (ViewModelErrorHandler) appComponent.errorHandlerProvider.get();
                    fragment.translationsRepository = (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    // Same fields as variant 0 without translationsRepository, for
                    // TimelineDetailsBasicFragment.
                    TimelineDetailsBasicComponent component = (TimelineDetailsBasicComponent) generatedComponent();
                    TimelineDetailsBasicFragment fragment = (TimelineDetailsBasicFragment) this;
                    FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) component;
                    ActivityComponentImpl activityComponent = fragmentComponent.activityComponent;
                    fragment.homePresenterFactory = (HomePresenterFactory) activityComponent.homePresenterFactoryProvider.get();
                    fragment.topicRepositoryFactory = (TopicRepositoryFactory) activityComponent.topicRepositoryFactoryProvider.get();
                    fragment.viewModelFactory = (ViewModelFactory) activityComponent.viewModelFactoryProvider.get();
                    AppComponent appComponent = fragmentComponent.appComponent;
                    fragment.markwon = (MarkdownRenderer) appComponent.markwonProvider.get();
                    fragment.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
                    fragment.imageUrlFormatter = (UrlResolver) appComponent.imageUrlFormatterProvider.get();
                    fragment.coilImageLoader = (CoilImageLoader) appComponent.coilImageLoaderProvider.get();
                    fragment.errorHandler = (ViewModelErrorHandler) appComponent.errorHandlerProvider.get();
                }
                return;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    // Same field set as variant 1, for SharedPageFragment.
                    SharedPageComponent component = (SharedPageComponent) generatedComponent();
                    SharedPageFragment fragment = (SharedPageFragment) this;
                    FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) component;
                    ActivityComponentImpl activityComponent = fragmentComponent.activityComponent;
                    fragment.homePresenterFactory = (HomePresenterFactory) activityComponent.homePresenterFactoryProvider.get();
                    fragment.topicRepositoryFactory = (TopicRepositoryFactory) activityComponent.topicRepositoryFactoryProvider.get();
                    fragment.viewModelFactory = (ViewModelFactory) activityComponent.viewModelFactoryProvider.get();
                    AppComponent appComponent = fragmentComponent.appComponent;
                    fragment.markwon = (MarkdownRenderer) appComponent.markwonProvider.get();
                    fragment.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
                    fragment.imageUrlFormatter = (UrlResolver) appComponent.imageUrlFormatterProvider.get();
                    fragment.coilImageLoader = (CoilImageLoader) appComponent.coilImageLoaderProvider.get();
                    fragment.errorHandler = (ViewModelErrorHandler) appComponent.errorHandlerProvider.get();
                }
                return;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    // Same field set as variant 0, including translationsRepository, for
                    // ChannelFragment.
                    ChannelComponent component = (ChannelComponent) generatedComponent();
                    ChannelFragment fragment = (ChannelFragment) this;
                    FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) component;
                    ActivityComponentImpl activityComponent = fragmentComponent.activityComponent;
                    fragment.homePresenterFactory = (HomePresenterFactory) activityComponent.homePresenterFactoryProvider.get();
                    fragment.topicRepositoryFactory = (TopicRepositoryFactory) activityComponent.topicRepositoryFactoryProvider.get();
                    fragment.viewModelFactory = (ViewModelFactory) activityComponent.viewModelFactoryProvider.get();
                    AppComponent appComponent = fragmentComponent.appComponent;
                    fragment.markwon = (MarkdownRenderer) appComponent.markwonProvider.get();
                    fragment.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
                    fragment.imageUrlFormatter = (UrlResolver) appComponent.imageUrlFormatterProvider.get();
                    fragment.coilImageLoader = (CoilImageLoader) appComponent.coilImageLoaderProvider.get();
                    fragment.errorHandler = (ViewModelErrorHandler) appComponent.errorHandlerProvider.get();
                    fragment.translationsRepository = (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
                }
                return;
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    // Same field set as variant 1, for TimelineFragment.
                    TimelineComponent component = (TimelineComponent) generatedComponent();
                    TimelineFragment fragment = (TimelineFragment) this;
                    FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) component;
                    ActivityComponentImpl activityComponent = fragmentComponent.activityComponent;
                    fragment.homePresenterFactory = (HomePresenterFactory) activityComponent.homePresenterFactoryProvider.get();
                    fragment.topicRepositoryFactory = (TopicRepositoryFactory) activityComponent.topicRepositoryFactoryProvider.get();
                    fragment.viewModelFactory = (ViewModelFactory) activityComponent.viewModelFactoryProvider.get();
                    AppComponent appComponent = fragmentComponent.appComponent;
                    fragment.markwon = (MarkdownRenderer) appComponent.markwonProvider.get();
                    fragment.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
                    fragment.imageUrlFormatter = (UrlResolver) appComponent.imageUrlFormatterProvider.get();
                    fragment.coilImageLoader = (CoilImageLoader) appComponent.coilImageLoaderProvider.get();
                    fragment.errorHandler = (ViewModelErrorHandler) appComponent.errorHandlerProvider.get();
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    // Default branch: the common fields, plus mimeTypeGuesser, a TimelineActions
                    // built here, and two extra calls on app-level objects after the fields are
                    // set.
                    TimelineDetailsContentComponent component = (TimelineDetailsContentComponent) generatedComponent();
                    TimelineDetailsContentFragment fragment = (TimelineDetailsContentFragment) this;
                    FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) component;
                    ActivityComponentImpl activityComponent = fragmentComponent.activityComponent;
                    fragment.homePresenterFactory = (HomePresenterFactory) activityComponent.homePresenterFactoryProvider.get();
                    fragment.topicRepositoryFactory = (TopicRepositoryFactory) activityComponent.topicRepositoryFactoryProvider.get();
                    fragment.viewModelFactory = (ViewModelFactory) activityComponent.viewModelFactoryProvider.get();
                    AppComponent appComponent = fragmentComponent.appComponent;
                    fragment.markwon = (MarkdownRenderer) appComponent.markwonProvider.get();
                    fragment.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
                    fragment.imageUrlFormatter = (UrlResolver) appComponent.imageUrlFormatterProvider.get();
                    fragment.coilImageLoader = (CoilImageLoader) appComponent.coilImageLoaderProvider.get();
                    fragment.errorHandler = (ViewModelErrorHandler) appComponent.errorHandlerProvider.get();
                    fragment.mimeTypeGuesser = (MimeTypeGuesser) appComponent.mimeTypeGuesserProvider.get();
                    // TimelineActions is constructed directly rather than taken from a provider,
                    // so each injection through this branch creates its own. It receives the URL
                    // resolver from a second imageUrlFormatterProvider call, along with the
                    // coroutine context, the timeline data source and the API interface.
                    fragment.timelineActions = new TimelineActions((UrlResolver) appComponent.imageUrlFormatterProvider.get(), (kotlin.coroutines.CoroutineContext) appComponent.coroutineContextProvider.get(), (TimelineDataSource) appComponent.timelineDataSourceProvider.get(),
                            (CoyoApiInterface) appComponent.apiInterfaceProvider.get());
                    // The Application is recovered from the app component's context module and
                    // handed to y6.o_2, whose a() runs before initContentDependencies; because of
                    // the injected guard, both run only on this fragment's first injection.
                    Application application = Contexts.getApplication(appComponent.applicationContextModule.e);
                    new y6.o_2(application).a();
                    appComponent.initContentDependencies();
                }
                return;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each call clones the superclass inflater with a fresh FragmentContextWrapper around it,
        // so views inflated for this fragment get the wrapped context; unlike
        // fragmentContextWrapper, this wrapper is not cached.
        switch (this.variant) {
            case 0:
                LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
            case 1:
                LayoutInflater layoutInflaterOnGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater2.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater2, this));
            case 2:
                LayoutInflater layoutInflaterOnGetLayoutInflater3 = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater3.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater3, this));
            case 3:
                LayoutInflater layoutInflaterOnGetLayoutInflater4 = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater4.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater4, this));
            case 4:
                LayoutInflater layoutInflaterOnGetLayoutInflater5 = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater5.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater5, this));
            default:
                LayoutInflater layoutInflaterOnGetLayoutInflater6 = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater6.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater6, this));
        }
    }
}
