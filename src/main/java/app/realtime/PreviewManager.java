package app.realtime;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;

import errors.ErrorLoggerHolder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import storage.SharedPrefsStorage;

/**
 * Knows which preview formats the backend can render for each content type.
 */
public final class PreviewManager {
    public final SharedPrefsStorage sharedPrefsStorage;
    public final CoyoApiInterface apiInterface;

    /**
     * Content type to the formats the backend renders previews in. Empty until start() has
     * loaded it.
     */
    public volatile Map<String, List<String>> supportedFormats = Collections.emptyMap();

    /**
     * The preview formats the backend offers for files of contentType; empty when it names none.
     */
    public final List<String> getSupportedFormats(String contentType) {
        List<String> formats = supportedFormats.get(contentType);
        return formats != null ? formats : Collections.emptyList();
    }

    public PreviewManager(SharedPrefsStorage sharedPrefsStorage, CoyoApiInterface apiInterface) {
        this.sharedPrefsStorage = sharedPrefsStorage;
        this.apiInterface = apiInterface;
    }

    /**
     * Loads the formats in the background. Signed out there is no backend to ask, and nothing
     * happens.
     */
    public final void start() {
        if (!sharedPrefsStorage.isLoggedIn()) {
            return;
        }
        apiInterface.getPreviewFormats()
                .subscribeOn(Schedulers.io())
                .subscribe(formats -> supportedFormats = formats, error -> ErrorLoggerHolder.logger.logError(error));
    }
}
