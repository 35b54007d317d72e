/*
 * Acts as the per-fragment component. It implements the many fragment injector and marker
 * interfaces plus FragmentEntryPoint, and holds the application-wide AppComponent, the
 * ProviderModule scope, a GlobalSearchModule and the host Fragment. From these it builds thirteen
 * providers. Each provider is a ComponentProvider that shares this module's references and differs
 * only by its index, 0 to 12, which picks what its get() builds. The wrappers around them cache
 * each result, so repeated get() calls reuse the object already built. Login fragment injection
 * and IntegrationHelper creation go straight to AppComponent's own providers.
 */
package app.di;

import android.content.Context;

import attachments.AttachmentsFragmentInjector;
import author.AuthorFragmentInjector;
import blogs.BlogsFragmentInjector;
import dagger.internal.SingleCheck;
import dagger.internal.DoubleCheck;
import calendar.CalendarEventInjector;
import calendar.CalendarFragmentInjector;
import chat.ChatDetailInjector;
import chat.ChatListInjector;
import dagger.internal.Preconditions;
import components.FragmentEntryPoint;
import conversation.ConversationFragmentInjector;
import conversation.ConversationInfoInjector;
import conversation.ConversationMembersInjector;
import directory.DirectoryFragmentInjector;
import documents.DocumentsFragmentInjector;
import events.EventsFragmentInjector;
import files.FilesFragmentInjector;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;
import globalsearch.GlobalSearchFragmentInjector;
import groups.GroupsFragmentInjector;
import imageviewer.ImageViewerInjector;
import integration.IntegrationConfig;
import integration.IntegrationHelper;
import invites.InvitesFragmentInjector;
import launchpad.LaunchpadFragmentInjector;
import links.LinkFragmentInjector;
import members.MemberPickerInjector;
import members.MembersFragmentInjector;
import modules.GlobalSearchModule;
import app.news.FeedItemMarker;
import news.NewsDetailInjector;
import news.NewsFragmentInjector;
import news.NewsListInjector;
import app.news.PostActionMarker;
import app.onboarding.LoginFragment;
import notifications.NotificationsFragmentInjector;
import onboarding.LoginInjector;
import onboarding.PasswordInjector;
import onboarding.ServerSelectInjector;
import onboarding.WelcomeInjector;
import pages.PagesFragmentInjector;
import profile.ProfileFragmentInjector;
import javax.inject.Provider;
import reactions.ReactionsFragmentInjector;
import routing.RoutingFragmentInjector;
import settings.AboutSettingsInjector;
import settings.AccountSettingsInjector;
import settings.LanguageSettingsInjector;
import settings.NotificationSettingsInjector;
import settings.PrivacySettingsInjector;
import settings.SettingsFragmentInjector;
import share.ShareFragmentInjector;
import state.StateObserver;
import surveys.SurveysFragmentInjector;
import timeline.TimelineFragmentInjector;
import wiki.WikiArticleInjector;
import wiki.WikiFragmentInjector;
import workspaces.WorkspaceFragmentInjector;

public final class AppModule implements ChatListInjector, ChatDetailInjector, TimelineFragmentInjector,
        FilesFragmentInjector, ConversationFragmentInjector, ConversationInfoInjector, ConversationMembersInjector,
        LinkFragmentInjector, RoutingFragmentInjector, AttachmentsFragmentInjector, CalendarFragmentInjector,
        CalendarEventInjector, DirectoryFragmentInjector, GroupsFragmentInjector, InvitesFragmentInjector,
        MembersFragmentInjector, MemberPickerInjector, GlobalSearchFragmentInjector, ProfileFragmentInjector,
        ReactionsFragmentInjector, SurveysFragmentInjector, PagesFragmentInjector, BlogsFragmentInjector,
        NewsFragmentInjector, FeedItemMarker, NewsDetailInjector, NewsListInjector, PostActionMarker,
        EventsFragmentInjector, AuthorFragmentInjector, SettingsFragmentInjector, AccountSettingsInjector,
        NotificationSettingsInjector, PrivacySettingsInjector, LanguageSettingsInjector, AboutSettingsInjector,
        ShareFragmentInjector, WelcomeInjector, LoginInjector, ServerSelectInjector, PasswordInjector,
        WorkspaceFragmentInjector, ImageViewerInjector, NotificationsFragmentInjector, WikiFragmentInjector,
        WikiArticleInjector, DocumentsFragmentInjector, LaunchpadFragmentInjector, FragmentEntryPoint,
        GeneratedComponent {
    /**
     * Application-level component whose providers supply the shared services; the same instance is
     * handed to every ComponentProvider built here.
     */
    public final AppComponent appComponent;

    /**
     * Scope object passed unchanged into every ComponentProvider; ColleaguesListFactory reaches
     * the scope's appComponent and module through it.
     */
    public final ProviderModule scope;

    /**
     * Read only by ComponentProvider indices 7 and 8, and only as a null check through getClass(),
     * before they build the search adapters.
     */
    public final GlobalSearchModule module;

    /**
     * Host fragment; ComponentProvider indices 7 and 8 cast it to GlobalSearchFragment, so those
     * two bindings throw ClassCastException for any other fragment type.
     */
    public final Fragment fragment;

    /**
     * provider0 to provider12 match ComponentProvider indices 0 to 12; for example,
     * provider5.get() yields the SearchPresenterFactory that index 5 builds.
     */
    public final Provider provider0;

    public final Provider provider1;

    public final Provider provider2;

    public final Provider provider3;

    public final Provider provider4;

    public final Provider provider5;

    public final Provider provider6;

    public final Provider provider7;

    public final Provider provider8;

    public final Provider provider9;

    public final Provider provider10;

    public final Provider provider11;

    public final Provider provider12;

    /**
     * The fields that ComponentProvider.get() reads are assigned first. The providers below only
     * keep this reference and read those fields later, when get() runs.
     */
    public AppModule(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ProviderModule scope,
            GlobalSearchModule module, Fragment fragment) {
        this.appComponent = appComponent;
        this.scope = scope;
        this.module = module;
        this.fragment = fragment;
        // DoubleCheck builds the value on the first get() under a lock and returns that same
        // object afterwards, so each of these bindings is created once per AppModule.
        this.provider0 = DoubleCheck.provider(new ComponentProvider(appComponent, scope, this, 0));
        this.provider1 = DoubleCheck.provider(new ComponentProvider(appComponent, scope, this, 1));
        this.provider2 = DoubleCheck.provider(new ComponentProvider(appComponent, scope, this, 2));
        this.provider3 = DoubleCheck.provider(new ComponentProvider(appComponent, scope, this, 3));
        this.provider4 = DoubleCheck.provider(new ComponentProvider(appComponent, scope, this, 4));
        this.provider5 = DoubleCheck.provider(new ComponentProvider(appComponent, scope, this, 5));
        this.provider6 = DoubleCheck.provider(new ComponentProvider(appComponent, scope, this, 6));
        // Indices 7 and 8, the search adapters, use SingleCheck. It also caches after the first
        // get() but does not lock, so two threads racing on the first call can each build an
        // adapter.
        this.provider7 = SingleCheck.provider(new ComponentProvider(appComponent, scope, this, 7));
        this.provider8 = SingleCheck.provider(new ComponentProvider(appComponent, scope, this, 8));
        this.provider9 = DoubleCheck.provider(new ComponentProvider(appComponent, scope, this, 9));
        this.provider10 = DoubleCheck.provider(new ComponentProvider(appComponent, scope, this, 10));
        this.provider11 = DoubleCheck.provider(new ComponentProvider(appComponent, scope, this, 11));
        this.provider12 = DoubleCheck.provider(new ComponentProvider(appComponent, scope, this, 12));
    }

    /**
     * Each call builds a new IntegrationHelper. checkProvided runs on the application context
     * before it reaches the constructor. The config and state observer come from providers.
     */
    public final IntegrationHelper createIntegrationHelper() {
        AppComponent appComponent = this.appComponent;
        IntegrationConfig integrationConfig = (IntegrationConfig) appComponent.integrationConfigProvider.get();
        Context context = appComponent.application;
        // Throws NullPointerException if the application reference is null. By that point the
        // config provider has already been called, but the state observer provider has not.
        Preconditions.checkNotNullFromProvides(context);
        StateObserver stateObserver = (StateObserver) appComponent.stateObserverProvider.get();
        return new IntegrationHelper(integrationConfig, context, stateObserver);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
        // Delegates to AppComponent, so the login fragment's members come from the
        // application-level bindings, not from this module's providers.
        appComponent.injectLoginFragment(loginFragment);
    }
}
