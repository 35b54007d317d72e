package social;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;

import errors.ErrorLoggerHolder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import storage.SharedPrefsStorage;

/**
 * The reactions users can give to posts and comments, as the backend offers them.
 */
public final class SocialReactionsRepository {
    public final SharedPrefsStorage sharedPrefsStorage;
    public final CoyoApiInterface apiInterface;

    /**
     * Reaction names in the order the backend lists them; empty until loaded.
     */
    public volatile List<String> reactions = Collections.emptyList();

    public SocialReactionsRepository(SharedPrefsStorage sharedPrefsStorage, CoyoApiInterface apiInterface) {
        this.sharedPrefsStorage = sharedPrefsStorage;
        this.apiInterface = apiInterface;
    }

    /**
     * Loads the reactions in the background. Signed out there is no backend to ask, and nothing
     * happens.
     */
    public final void initialize() {
        if (!sharedPrefsStorage.isLoggedIn()) {
            return;
        }
        apiInterface.getReactions()
                .subscribeOn(Schedulers.io())
                .subscribe(loaded -> {
                            sharedPrefsStorage.setSocialReactions(loaded);
                            List<String> names = new ArrayList<>(loaded.size());
                            for (SocialReaction reaction : loaded) {
                                names.add(reaction.reactionType);
                            }
                            reactions = Collections.unmodifiableList(names);
                        },
                        error -> ErrorLoggerHolder.logger.logError(error));
    }
}
