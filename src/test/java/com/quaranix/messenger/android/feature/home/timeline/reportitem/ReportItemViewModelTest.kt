package com.quaranix.messenger.android.feature.home.timeline.reportitem

import android.app.Application
import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.comment.CommentRepositoryImpl
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.ReportItemRequest
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import report.ReportSubmitTask
import retrofit2.Response
import storage.SharedPrefsStorage
import translations.TranslationsRepository
import wf.AttachmentUploader
import wf.CommentsInteractor

/**
 * Reporting a post or comment: what is sent, and that only a 201 Created answer counts as a filed
 * report.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportItemViewModelTest {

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

    /** A backend that answers every report with the given status, or fails to be reached. */
    private fun api(status: Int?): CoyoApiInterface =
        Proxy.newProxyInstance(CoyoApiInterface::class.java.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, method, args ->
            when (method.name) {
                "reportItem" -> {
                    sent += args[0] as ReportItemRequest
                    when (status) {
                        // As Retrofit does, the failure resumes the caller instead of being thrown
                        // by the proxy.
                        null -> {
                            @Suppress("UNCHECKED_CAST")
                            (args.last() as Continuation<Any?>).resumeWith(Result.failure(IOException("unreachable")))
                            COROUTINE_SUSPENDED
                        }
                        in 200..299 -> Response.success(status, Unit)
                        else -> Response.error<Unit>(status, "".toResponseBody())
                    }
                }
                "getTranslations" -> Single.never<Map<String, String>>()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as CoyoApiInterface

    private fun viewModel(status: Int?, itemType: TargetTypeEnum? = null): ReportItemViewModel {
        val api = api(status)
        val arguments = mutableMapOf<String, Any>("itemId" to "item-1")
        itemType?.let { arguments["itemType"] = it }
        return ReportItemViewModel(
            AttachmentUploader(api),
            Dispatchers.Unconfined,
            CommentsInteractor(
                api,
                CommentRepositoryImpl(Room.inMemoryDatabaseBuilder(context, CoyoMemoryDatabase::class.java).allowMainThreadQueries().build()),
                SharedPrefsStorage(context)
            ),
            TranslationsRepository(context, api),
            SavedStateHandle(arguments)
        )
    }

    @Test
    fun aReportIsSentWithTheReasonAndCheckboxAndSucceedsOn201() = runBlocking {
        val model = viewModel(201)

        ReportSubmitTask(model, "Spam", true).invoke(this)

        assertEquals(listOf(ReportItemRequest("Spam", TargetTypeEnum.TIMELINE_ITEM, "item-1", true)), sent)
        assertEquals(true, model.reportSuccess.value)
        assertEquals(false, model.isSubmitting.value)
    }

    @Test
    fun aCommentIsReportedAsAComment() = runBlocking {
        val model = viewModel(201, TargetTypeEnum.COMMENT)

        model.submitReport("Rude", false)

        assertEquals(TargetTypeEnum.COMMENT, sent.single().targetType)
        assertEquals(true, model.reportSuccess.value)
    }

    @Test
    fun onlyCreatedCountsAsSuccess() = runBlocking {
        for (status in listOf(200, 204, 400, 500)) {
            val model = viewModel(status)

            model.submitReport("Spam", false)

            assertEquals("status $status", false, model.reportSuccess.value)
        }
        val unreachable = viewModel(null)
        unreachable.submitReport("Spam", false)
        assertFalse(unreachable.reportSuccess.value!!)
    }

    @Test
    fun aBlankReasonIsNotSent() = runBlocking {
        val model = viewModel(201)

        model.submitReport("   ", false)

        assertTrue(sent.isEmpty())
        assertNull(model.reportSuccess.value)
        assertNull(model.isSubmitting.value)
    }
}
