package com.quaranix.messenger.android.io.network

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import storage.SharedPrefsStorage
import java.io.IOException

/**
 * Asks the backend, while signed in, for a new CSRF token of the current session. This keeps the
 * stored token fresh while the app is in the background, and the request carries the session, so
 * the API client's session handling sees a session the backend has ended.
 */
class SessionCheckWorker(
    appContext: Context,
    params: WorkerParameters,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val onboardApiInterface: OnboardApiInterface
) : Worker(appContext, params) {

    override fun doWork(): Result {
        if (!sharedPrefsStorage.isLoggedIn()) {
            return Result.success()
        }
        return try {
            val response = onboardApiInterface.getCsrfToken().execute()
            // Any answer other than a token, an ended session included, is not worth a retry.
            if (response.isSuccessful) {
                sharedPrefsStorage.setCsrfToken(response.body()?.token ?: "")
            }
            Result.success()
        } catch (e: IOException) {
            // No connection to the backend: try again later.
            Result.retry()
        }
    }

    companion object {
        const val TAG = "SessionCheck"
    }
}
