package com.quaranix.messenger.android.io.network

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import storage.SharedPrefsStorage
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Asks the backend, while signed in, whether the session is still valid. When the backend has
 * ended it (it answers users/me with 401), the session and the user's data are forgotten here, so
 * the next start of the app opens onboarding.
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
            val response = onboardApiInterface.getCurrentUserState().execute()
            // Other failures say nothing about the session and are not worth a retry.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                sharedPrefsStorage.clearSession()
                sharedPrefsStorage.clearUserData()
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
