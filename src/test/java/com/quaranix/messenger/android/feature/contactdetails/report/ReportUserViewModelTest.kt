package com.quaranix.messenger.android.feature.contactdetails.report

import android.app.Application
import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.test.core.app.ApplicationProvider
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.ReportItemRequest
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import report.ReportRepository
import retrofit2.Response
import storage.SharedPrefsStorage
import translations.TranslationsRepository
import util.RequestStatus

/**
 * Reporting a user: the report names the user as its target, and only 201 Created completes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportUserViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sent = mutableListOf<ReportItemRequest>()

    @Before
    fun setUp() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun tearDown() {
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun viewModel(status: Int): ReportUserViewModel {
        val api = Proxy.newProxyInstance(CoyoApiInterface::class.java.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, method, args ->
            when (method.name) {
                "reportItem" -> {
                    sent += args[0] as ReportItemRequest
                    if (status in 200..299) Response.success(status, Unit) else Response.error<Unit>(status, "".toResponseBody())
                }
                "getTranslations" -> Single.never<Map<String, String>>()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as CoyoApiInterface
        return ReportUserViewModel(ReportRepository(api), TranslationsRepository(context, api), SharedPrefsStorage(context))
    }

    @Test
    fun theUserIsReportedAndTheReportCompletesOn201() {
        val model = viewModel(201)

        model.reportUser("user-7", "Harassment")

        assertEquals(listOf(ReportItemRequest("Harassment", TargetTypeEnum.USER, "user-7", false)), sent)
        assertEquals("user-7", model.uiState.value.userId)
        assertEquals(RequestStatus.COMPLETED, model.uiState.value.event)
    }

    @Test
    fun anyOtherAnswerFailsTheReport() {
        for (status in listOf(200, 403, 500)) {
            val model = viewModel(status)

            model.reportUser("user-7", "Harassment")

            assertEquals("status $status", RequestStatus.FAILED, model.uiState.value.event)
        }
    }
}
