package data

import com.quaranix.messenger.android.io.api.CoyoApiInterface

/**
 * Access to the surveys linked from the dashboard.
 */
class SurveyRepository(private val api: CoyoApiInterface) {

    suspend fun fetchSurveyToken(): String = api.getSurveyToken()
}
