/*
 * Fetches a survey token, puts it in a survey URL and passes that URL to navigate.j. An
 * IOException from either call is only logged.
 */
package dashboard

import androidx.lifecycle.t0_2
import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel
import timber.log.Timber
import java.io.IOException

internal suspend fun openSurveysAction(model: DashboardViewModel, navigate: t0_2<String>) {
    try {
        val token = model.surveyRepository.fetchSurveyToken()
        navigate.j("https://surveys.example/dashboard?t=$token")
    } catch (e: IOException) {
        Timber.d(e)
    }
}
