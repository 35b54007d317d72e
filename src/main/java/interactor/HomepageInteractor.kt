package interactor

import app.homepage.WidgetActionFallback
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.HeroTeaserResponse
import com.quaranix.messenger.android.io.model.receive.HomepageResponse
import com.quaranix.messenger.android.io.model.send.WidgetOptionRequest
import retrofit2.HttpException
import widgetmodel.WidgetItem
import widgetmodel.WidgetMapper

/**
 * The network's homepages, their widgets and hero teasers.
 */
class HomepageInteractor(val api: CoyoApiInterface) {

    suspend fun homepages(): List<HomepageResponse> = api.getHomepages()

    suspend fun homepage(slug: String): HomepageResponse = api.getHomepage(slug)

    suspend fun getWidgets(homepageId: String): List<WidgetItem> =
        api.getHomepageWidgets(homepageId).map { WidgetMapper.toWidgetItem(it) }

    suspend fun getWidget(widgetId: String): WidgetItem = WidgetMapper.toWidgetItem(api.getWidget(widgetId))

    /**
     * Null when the homepage has no hero teasers.
     */
    suspend fun getHeroTeasers(homepageId: String): HeroTeaserResponse? {
        val response = api.getHeroTeasers(homepageId)
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()
    }

    suspend fun toggleWidgetOption(widgetId: String, optionId: String, selected: Boolean) {
        setWidgetOption(widgetId, optionId, WidgetOptionRequest(selected))
    }

    suspend fun setWidgetOption(widgetId: String, optionId: String, request: WidgetOptionRequest) {
        val response = api.setWidgetOption(widgetId, optionId, request)
        if (!response.isSuccessful) throw HttpException(response)
    }

    /**
     * Runs action on the widget and answers the widget as the backend has it afterwards. When the
     * action or the reload fails, fallback decides what the widget shows instead.
     */
    suspend fun runWidgetAction(
        widgetId: String,
        action: suspend () -> Unit,
        fallback: WidgetActionFallback
    ): WidgetItem =
        try {
            action()
            getWidget(widgetId)
        } catch (e: Exception) {
            fallback.recover(widgetId, e)
        }
}
