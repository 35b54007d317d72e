/*
 * Decides which screen opens when the app starts and owns the background work that decision
 * starts. routeOnLaunch tests the cases in order: app lock, a pending onboarding or password
 * change, a logged-in user with an optional push payload, then setup-incomplete onboarding, and
 * finally login. For a payload it maps the event type to a channel, details or blog-article
 * screen, falling back to home when the payload lacks what it needs. Channel-route subscriptions
 * go into one CompositeDisposable, disposed when the hosting activity's lifecycle reaches destroy,
 * because the constructor registers the router as an observer.
 */
package app.launch;

import android.content.Intent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quaranix.messenger.android.feature.home.HomeActivity;
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity;
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity;
import com.quaranix.messenger.android.io.model.receive.ChannelResponse;
import com.quaranix.messenger.android.io.model.receive.EventType;
import com.quaranix.messenger.android.io.model.receive.FirebasePayload;
import com.quaranix.messenger.android.io.model.receive.Target;

import app.entity.MessageCreator;
import app.home.CallbackHandler;

import channels.ChannelsRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import dao.ChannelDao;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import errors.ViewModelErrorHandler;

import retrofit2.HttpException;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import navigation.Navigator;

import news.NewsItem;

import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;

import io.reactivex.rxjava3.kotlin.DisposableKt;

import settings.PasswordStateHolder;

import storage.SharedPrefsStorage;

import io.reactivex.rxjava3.core.Flowable;

import androidx.activity.ComponentActivity;

public final class LaunchRouter implements DefaultLifecycleObserver {

    public final Navigator navigator;
    public final ChannelsRepository channelsRepository;
    public final SharedPrefsStorage sharedPrefsStorage;
    public final FirebasePayload payload;
    public final ViewModelErrorHandler errorHandler;
    public final ChannelDao channelDao;
    public final PasswordStateHolder appLockTimeOutDelegate;
    /**
     * Holds the channel-route subscriptions so onDestroy can cancel any that are still pending.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public LaunchRouter(
            ComponentActivity activity,
            Navigator navigator,
            ChannelsRepository channelsRepository,
            SharedPrefsStorage sharedPrefsStorage,
            FirebasePayload payload,
            ViewModelErrorHandler errorHandler,
            ChannelDao channelDao,
            PasswordStateHolder appLockTimeOutDelegate
    ) {
        // payload is the only argument not null-checked; a null payload means a launch without a
        // notification, which ends at home for a logged-in user.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(channelsRepository, "channelsRepository");
        Intrinsics.checkNotNullParameter(sharedPrefsStorage, "sharedPrefsStorage");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(channelDao, "channelDao");
        Intrinsics.checkNotNullParameter(appLockTimeOutDelegate, "appLockTimeOutDelegate");
        this.navigator = navigator;
        this.channelsRepository = channelsRepository;
        this.sharedPrefsStorage = sharedPrefsStorage;
        this.payload = payload;
        this.errorHandler = errorHandler;
        this.channelDao = channelDao;
        this.appLockTimeOutDelegate = appLockTimeOutDelegate;
        // This registration is what makes onDestroy run and release the disposables.
        activity.getLifecycle().addObserver(this);
    }

    public final void routeOnLaunch() {
        // App lock opens only while the lock screen is not already showing, and then if the lock
        // timed out or, without a timeout, app lock is enabled and a passcode is set; for example,
        // not showing, not timed out, enabled and passcode set gives the lock screen.
        if (!Intrinsics.areEqual(appLockTimeOutDelegate.lockScreenShown.getValue(), Boolean.TRUE)
                && (
                appLockTimeOutDelegate.isTimedOut()
                        || (!appLockTimeOutDelegate.isTimedOut()
                        && sharedPrefsStorage.isAppLockEnabled()
                        && sharedPrefsStorage.hasPasscode()
                )
        )
        ) {
            navigator.openAppLock(true, payload);
        } else if (sharedPrefsStorage.isLoggedIn()
                && (!sharedPrefsStorage.isOnboardingRequired() || sharedPrefsStorage.isOnboardingFinished())
                && (sharedPrefsStorage.isOnboardingPending() || sharedPrefsStorage.isPasswordChangePending())) {
            // A logged-in user with onboarding or a password change pending goes to onboarding, ahead of any
            // notification payload.
            navigator.getClass();
            Intent intent = new Intent(navigator.context, OnBoardingActivity.class);
            intent.setFlags(268468224);
            navigator.startActivity(intent);
        } else if (sharedPrefsStorage.isLoggedIn()) {
            if (payload != null) {
                EventType eventType = payload.getEventType();
                Target target;
                HashMap<String, String> params;
                String string;
                // stays non-null when the notification was handled, otherwise home is opened
                Unit result = Unit.INSTANCE;
                // A null event type gives -1; only switch results 1, 2 and 3 are routed, and any
                // other value clears result so home opens.
                int i = eventType == null ? -1 : EventTypeMappings.$SwitchMap$com$quaranix$messenger$android$io$model$receive$EventType[eventType.ordinal()];
                // Case 1 routes to a channel and needs target.params.id; without it result is
                // cleared and home opens.
                if (i == 1) {
                    target = payload.getTarget();
                    if (target != null && (params = target.getParams()) != null && (string = params.get("id")) != null) {
                        ChannelsRepository repository = channelsRepository;
                        repository.getClass();
                        Intrinsics.checkNotNullParameter(string, "channelId");
                        Single<Response<ChannelResponse>> channel = repository.api.getChannel(string);
                        // Turns an unsuccessful response into an HttpException so the failure
                        // reaches errorHandler instead of an empty body being emitted.
                        Single mapped2 = channel.flatMap(response -> response.isSuccessful() ? Single.just(response.body()) : Single.error(new HttpException(response)));
                        Intrinsics.checkNotNullExpressionValue(mapped2, "map(...)");
                        // The fetched channel is not used here; this subscription only reports
                        // errors.
                        Disposable subscribe = mapped2.subscribe(response -> { }, error -> errorHandler.handle((Throwable) error));
                        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
                        CompositeDisposable bag = disposables;
                        // Adding to the bag lets onDestroy cancel the request if the activity
                        // closes first.
                        DisposableKt.plusAssign(bag, subscribe);
                        Flowable query = channelDao.observeChannel(string);
                        // Navigation waits on the local database: the first row for this id that
                        // is not MessageCreator.EMPTY goes to a CallbackHandler built with this
                        // router and 13, and firstElement stops after that row. Home is not opened
                        // on this path, since result stays non-null.
                        Disposable subscribe2 = query.filter(row -> !MessageCreator.EMPTY.equals(row)).firstElement().subscribe(new CallbackHandler(this, 13)::invoke, error -> errorHandler.handle((Throwable) error));
                        Intrinsics.checkNotNullExpressionValue(subscribe2, "subscribe(...)");
                        DisposableKt.plusAssign(bag, subscribe2);
                    } else {
                        result = null;
                    }
                } else if (i != 2) {
                    if (i == 3) {
                        MapsKt.emptyMap();
                        if (payload.getTarget() != null && payload.getTarget().getParams() != null) {
                            String id = (String) payload.getTarget().getParams().get("id");
                            if (id != null) {
                                navigator.openDetails(id);
                            }
                        }
                    } else {
                        result = null;
                    }
                } else {
                    // Case 2 takes params from the target, or else from the first affected object;
                    // with neither, the empty map has no id and home opens. Target params can be
                    // null, which the check below treats as a missing id.
                    Map targetParams = MapsKt.emptyMap();
                    if (payload.getTarget() != null) {
                        targetParams = payload.getTarget().getParams();
                    } else if (payload.getAffectedObjects() != null && !payload.getAffectedObjects().isEmpty()) {
                        targetParams = ((Target) payload.getAffectedObjects().get(0)).getParams();
                    }
                    if (targetParams != null && (string = (String) targetParams.get("id")) != null) {
                        // appId and senderId are optional; an absent key passes null.
                        NewsItem newsItem = new NewsItem(
                                string,
                                (String) targetParams.get("appId"),
                                (String) targetParams.get("senderId")
                        );
                        Boolean openSubComment = Boolean.FALSE;
                        navigator.getClass();
                        Intrinsics.checkNotNullParameter(newsItem, "news");
                        // Opens the article itself, not a comment thread: openSubComment is false
                        // and mainCommentId is null.
                        Intent intent = new Intent(navigator.context, BlogArticlesActivity.class);
                        intent.putExtra("openSubComment", openSubComment);
                        intent.putExtra("mainCommentId", (String) null);
                        intent.putExtra("newsItem", newsItem);
                        intent.putExtra("fromNotification", true);
                        navigator.startActivity(intent);
                    } else {
                        result = null;
                    }
                }

                // Returning here reserves the home launch below for a null payload or a
                // notification this method could not route.
                if (result != null) return;
            }

            navigator.getClass();
            Intent intent2 = new Intent(navigator.context, HomeActivity.class);
            navigator.startActivity(intent2);
        } else if ((sharedPrefsStorage.isLoggedIn() && !sharedPrefsStorage.isOnboardingFinished())
                || appLockTimeOutDelegate.isTimedOut()
                || !sharedPrefsStorage.hasCompletedSetup()
                || Intrinsics.areEqual(appLockTimeOutDelegate.lockScreenShown.getValue(), Boolean.TRUE)
        ) {
            navigator.getClass();
            Intent intent3 = new Intent(navigator.context, OnBoardingActivity.class);
            navigator.startActivity(intent3);
        } else {
            // Otherwise a logged-out user who has completed setup, with no lock state pending,
            // goes to login.
            navigator.openLogin(true);
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Cancels a pending channel fetch or database watch; RxJava's CompositeDisposable also
        // disposes anything added after this, so a later routeOnLaunch keeps no channel
        // subscription alive.
        disposables.dispose();
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
}
