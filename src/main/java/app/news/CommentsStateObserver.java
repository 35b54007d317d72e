/*
 * Routes values observed by NewsHostFragment to the matching UI action, one kind per constructor
 * call. The actions are the refresh spinner, link navigation, page navigation, opening a domain
 * URL, reloading after invalidation, and showing a message. When navigation fails, kind 1 creates
 * a kind-5 instance of this same class, so the default branch doubles as the message handler it
 * installs. messageObserver is the only mutable state, and only kind 1 uses it.
 */
package app.news;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import core.SharedPrefsStorage;
import data.InvalidationTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import navigation.Navigator;
import navigation.UrlNavigator;
import observers.FunctionObserver;
import ui.FragmentExtensions;
import util.LocaleUtils;

public final class CommentsStateObserver implements Function1 {
    /**
     * Branch selector: 0 to 4 have their own cases, and 5 and higher fall to the message branch.
     */
    public final int kind;

    public final NewsHostFragment fragment;

    /**
     * Observer that kind 1 last attached to messageEvent, kept so that a later failure can detach
     * it first.
     */
    private FunctionObserver messageObserver;

    // Each kind handles one of the fragment's observed values.
    @Override
    public final Object invoke(Object obj) {
        InvalidationTracker invalidationTracker = null;
        Unit unitObject = Unit.INSTANCE;
        NewsHostFragment fragment = this.fragment;
        int kind = this.kind;
        SharedPrefsStorage sharedPrefsStorage = null;
        switch (kind) {
            case 0: {
                Boolean isRefreshing = (Boolean) obj;
                KProperty[] delegatedProperties = NewsHostFragment.delegatedProperties;
                // The Boolean is unboxed here, so the value must not be null.
                fragment.getBinding().swipeRefreshLayout.setRefreshing(isRefreshing);
                break;
            }
            case 1: {
                String accessibilityTimelinePage = (String) obj;
                KProperty[] delegatedProperties2 = NewsHostFragment.delegatedProperties;
                try {
                    // A null link throws here and is handled by the catch below like a navigation
                    // failure, while a blank link is skipped silently.
                    Intrinsics.checkNotNull(accessibilityTimelinePage);
                    if (!StringsKt.isBlank(accessibilityTimelinePage)) {
                        Navigator naviagte = fragment.getNavigator();
                        naviagte.navigateToLink(accessibilityTimelinePage);
                    }
                } catch (Exception unused) {
                    LiveData liveData = fragment.getViewModel().messageEvent;
                    LifecycleOwner owner = fragment.getViewLifecycleOwner();
                    CommentsStateObserver observer = new CommentsStateObserver(fragment, 5);
                    // Removing the previous observer first keeps repeated failures from stacking
                    // observers on the same LiveData.
                    if (this.messageObserver != null) {
                        liveData.removeObserver(this.messageObserver);
                    }
                    this.messageObserver = new FunctionObserver(18, observer);
                    // If messageEvent already holds a value, LiveData delivers it to this new
                    // observer once the view lifecycle is at least STARTED.
                    liveData.observe(owner, this.messageObserver);
                }
                break;
            }
            case 2: {
                String pageId = (String) obj;
                KProperty[] delegatedProperties3 = NewsHostFragment.delegatedProperties;
                // Null page ids are ignored.
                if (pageId != null) {
                    Navigator navigator = fragment.getNavigator();
                    navigator.navigateToPage(pageId);
                }
                break;
            }
            case 3: {
                String str = (String) obj;
                KProperty[] delegatedProperties4 = NewsHostFragment.delegatedProperties;
                UrlNavigator urlNavigator = fragment.getUrlNavigator();
                SharedPrefsStorage sharedPrefsStorage1 = fragment.sharedPrefsStorage;
                if (sharedPrefsStorage1 != null) {
                    sharedPrefsStorage = sharedPrefsStorage1;
                } else {
                    // An unset sharedPrefsStorage throws UninitializedPropertyAccessException
                    // before the URL is built.
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefsStorage");
                }
                UrlNavigator.openUrl(urlNavigator, LocaleUtils.concat("https://", sharedPrefsStorage.getDomain(), str), null, null, null, null, 30);
                break;
            }
            case 4: {
                Boolean bool = (Boolean) obj;
                KProperty[] delegatedProperties5 = NewsHostFragment.delegatedProperties;
                // Only true triggers work: false leaves everything untouched, and null fails on
                // unboxing.
                if (bool) {
                    // The reload starts before the tracker's invalidated value is reset to FALSE.
                    fragment.getViewModel().reload();
                    InvalidationTracker invalidationTracker1 = fragment.invalidationTracker;
                    if (invalidationTracker1 != null) {
                        invalidationTracker = invalidationTracker1;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("invalidationTracker");
                    }
                    invalidationTracker.invalidated.j(Boolean.FALSE);
                    break;
                }
                break;
            }
            default: {
                String url = (String) obj;
                KProperty[] delegatedProperties6 = NewsHostFragment.delegatedProperties;
                // Also reached by the kind-5 instances created in kind 1, and a null message
                // throws here.
                Intrinsics.checkNotNull(url);
                FragmentExtensions.showMessage(fragment, url);
                break;
            }
        }
        return unitObject;
    }

    public CommentsStateObserver(NewsHostFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
