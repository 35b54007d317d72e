/*
 * Builds a subscription fetcher when called, handing it the shared TokenReader. That reader is
 * held process-wide through a weak reference, so it can be collected once no fetcher still refers
 * to it and is then rebuilt here. Its store is a preference queue over the shared preferences
 * file, bound to the same scheduled executor the fetcher receives.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.observers.PreferenceQueue;

public final class TokenCallable implements Callable {
	public final Context context;
	public final ScheduledExecutorService executor;
	public final FirebaseMessaging messaging;
	public final media.InstallationInfo installations;
	public final http.HttpRequest metadata;

	public TokenCallable(Context context, media.InstallationInfo installations, http.HttpRequest metadata, FirebaseMessaging messaging, ScheduledThreadPoolExecutor executor) {
		this.context = context;
		this.executor = executor;
		this.messaging = messaging;
		this.installations = installations;
		this.metadata = metadata;
	}


	@Override
	public final Object call() {
		Context context = this.context;
		ScheduledExecutorService service = executor;
		FirebaseMessaging messaging = this.messaging;
		media.InstallationInfo installations = this.installations;
		http.HttpRequest metadata = this.metadata;
		TokenReader reader;

		// Class-wide lock so concurrent calls never build two readers over the same preferences
		// file.
		synchronized (TokenReader.class) {
			Reference reference = TokenReader.cachedInstance;
			if (reference != null) {
				reader = (TokenReader) reference.get();
			} else {
				reader = null;
			}
			if (reader == null) {
				SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
				reader = new TokenReader();
				// Set under the reader's monitor, the one that peekToken synchronizes on.
				synchronized (reader) {
					reader.store = PreferenceQueue.create(sharedPreferences, service);
				}
				TokenReader.cachedInstance = new WeakReference<>(reader);
			}
		}
		return new SubscriptionFetcher(messaging, installations, reader, metadata, context, service);
	}
}
