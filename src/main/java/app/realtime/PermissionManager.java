package app.realtime;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;

import errors.ErrorLoggerHolder;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import storage.SharedPrefsStorage;

/**
 * Holds the permissions the backend grants the signed-in user, such as CREATE_TIMELINE_ITEM.
 */
public final class PermissionManager {
    public final SharedPrefsStorage sharedPrefsStorage;
    public final CoyoApiInterface apiInterface;

    /**
     * Empty while signed out and until the first load has finished.
     */
    public volatile Set<String> permissions = Collections.emptySet();

    public PermissionManager(SharedPrefsStorage sharedPrefsStorage, CoyoApiInterface apiInterface) {
        this.sharedPrefsStorage = sharedPrefsStorage;
        this.apiInterface = apiInterface;
    }

    /**
     * Reloads the permissions in the background.
     */
    public final void launch() {
        launchWithResult(loaded -> { });
    }

    /**
     * Reloads the permissions in the background and then hands them to onResult. Signed out,
     * nothing is loaded and onResult is not called.
     */
    public final void launchWithResult(Consumer<Set<String>> onResult) {
        if (!sharedPrefsStorage.isLoggedIn()) {
            return;
        }
        load().subscribe(() -> onResult.accept(permissions), error -> ErrorLoggerHolder.logger.logError(error));
    }

    /**
     * Loads the permissions and stores them as the feature flags; completes once they are stored,
     * as the sign-in waits for them before home picks its tabs.
     */
    public final Completable load() {
        return apiInterface.getPermissions()
                .subscribeOn(Schedulers.io())
                .doOnSuccess(loaded -> {
                    permissions = Collections.unmodifiableSet(new HashSet<>(loaded));
                    sharedPrefsStorage.setFeatureFlags(permissions);
                })
                .ignoreElement();
    }
}
