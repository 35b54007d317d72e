package com.quaranix.messenger.android.feature.communities

import android.app.Application
import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import errors.ErrorMapper
import errors.ViewModelErrorHandler
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import navigation.NavigationEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.CommunityRepository
import repository.StatusRejected
import translations.TranslationsRepository
import network.NetworkChecker

/**
 * A community's detail screen: joining and leaving change the membership the screen shows, a
 * failed leave closes the screen, and a status check closes it for non-members and shows a
 * rejected request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunityDetailsViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private var membership = MembershipStatus.NONE
    private var leaveFails = false
    private val calls = mutableListOf<String>()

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

    private fun community() = Community().apply {
        id = "community-1"
        name = "Cyclists"
        visibility = "PUBLIC"
        memberCount = 4
        membershipStatus = membership
    }

    private fun viewModel(): CommunityDetailsViewModel {
        val api = Proxy.newProxyInstance(CoyoApiInterface::class.java.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, method, args ->
            calls += "${method.name} ${args?.firstOrNull()}"
            when (method.name) {
                "getCommunity" -> community()
                "joinCommunity" -> {
                    membership = MembershipStatus.APPROVED
                    community()
                }
                "leaveCommunity" -> {
                    if (leaveFails) throw IOException("unreachable")
                    membership = MembershipStatus.NONE
                    Unit
                }
                "getTranslations" -> Single.never<Map<String, String>>()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as CoyoApiInterface
        return CommunityDetailsViewModel(
            CommunityRepository(api),
            Dispatchers.Unconfined,
            ViewModelErrorHandler(ErrorMapper(context)),
            NetworkChecker(context),
            TranslationsRepository(context, api),
            SavedStateHandle(mapOf("communityId" to "community-1"))
        )
    }

    @Test
    fun theCommunityIsLoadedByItsId() {
        val model = viewModel()

        assertEquals(listOf("getCommunity community-1"), calls)
        assertEquals("Cyclists", model.communityData.value?.name)
        assertFalse(model.communityData.value!!.isMember)
    }

    @Test
    fun joiningMakesTheUserAMember() {
        val model = viewModel()

        model.join()

        assertEquals("joinCommunity community-1", calls.last())
        assertEquals(MembershipStatus.APPROVED, model.communityData.value?.membershipStatus)
        assertEquals(false, model.progressData.value)
    }

    @Test
    fun leavingEndsTheMembership() {
        membership = MembershipStatus.APPROVED
        val model = viewModel()

        model.leave()

        assertEquals(listOf("getCommunity community-1", "leaveCommunity community-1", "getCommunity community-1"), calls)
        assertEquals(MembershipStatus.NONE, model.communityData.value?.membershipStatus)
        assertEquals(false, model.progressData.value)
        assertNull(model.navigationData.value)
    }

    @Test
    fun aFailedLeaveClosesTheScreen() {
        membership = MembershipStatus.APPROVED
        leaveFails = true
        val model = viewModel()

        model.leave()

        assertEquals(NavigationEvent.FINISH, model.navigationData.value)
        assertEquals(MembershipStatus.APPROVED, model.communityData.value?.membershipStatus)
    }

    @Test
    fun aStatusCheckShowsARejectionAndClosesForNonMembers() {
        membership = MembershipStatus.PENDING
        val pending = viewModel()
        membership = MembershipStatus.REJECTED
        pending.checkStatus()
        assertEquals(StatusRejected, pending.statusData.value)

        membership = MembershipStatus.NONE
        val outsider = viewModel()
        outsider.checkStatus()
        assertEquals(NavigationEvent.FINISH, outsider.navigationData.value)

        membership = MembershipStatus.APPROVED
        val member = viewModel()
        member.checkStatus()
        assertNull(member.navigationData.value)
        assertNull(member.statusData.value)
    }
}
