package app.launch

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.FirebaseHandlerFactory
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity
import com.quaranix.messenger.android.io.model.receive.EventType
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import com.quaranix.messenger.android.io.model.receive.Target
import navigation.Navigator
import news.NewsItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.PasswordStateHolder
import storage.SharedPrefsStorage

/**
 * The launch routing rules: the app lock first, then pending onboarding, then home or the
 * notification's screen for a signed-in user, and onboarding or login for everyone else.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchRouterTest {

    private val application: Application = ApplicationProvider.getApplicationContext()
    private lateinit var component: AppComponent
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        component = AppComponent(application)
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    private fun prefs(vararg flags: String) {
        val editor = (component.sharedPrefsStorageProvider.get() as SharedPrefsStorage).preferences.edit()
        flags.forEach { editor.putBoolean(it, true) }
        editor.commit()
    }

    private fun passcode() {
        (component.sharedPrefsStorageProvider.get() as SharedPrefsStorage).password = "stored"
    }

    private fun route(payload: FirebasePayload? = null): Intent? {
        FirebaseHandlerFactory(component).createFirebaseHandler(activity, payload, Navigator(activity)).routeOnLaunch()
        return shadowOf(activity).nextStartedActivity
    }

    private fun lockState() = component.passwordStateHolderProvider.get() as PasswordStateHolder

    private fun payload(eventType: EventType, params: Map<String, String>?) =
        FirebasePayload(eventType, Target(params?.let { HashMap(it) }), null)

    @Test
    fun `a fresh install opens onboarding`() {
        val intent = route()!!

        assertEquals(OnBoardingActivity::class.java.name, intent.component!!.className)
        assertEquals(0, intent.flags)
    }

    @Test
    fun `a signed-out user who set up the app before gets the login`() {
        prefs("setup_completed")

        val intent = route()!!

        assertEquals(OnBoardingActivity::class.java.name, intent.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
    }

    @Test
    fun `a signed-in user goes home`() {
        prefs("logged_in", "setup_completed")

        assertEquals(HomeActivity::class.java.name, route()!!.component!!.className)
    }

    @Test
    fun `pending onboarding comes before home and clears the task`() {
        prefs("logged_in", "onboarding_pending")

        val intent = route(payload(EventType.TIMELINE_ITEM, mapOf("id" to "item-1")))!!

        assertEquals(OnBoardingActivity::class.java.name, intent.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
    }

    @Test
    fun `an enabled app lock with a passcode opens the lock first and keeps the notification`() {
        prefs("logged_in", "app_lock_enabled")
        passcode()

        val intent = route(payload(EventType.TIMELINE_ITEM, mapOf("id" to "item-1")))!!

        assertEquals(SecurityActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("key_initial_unlock", false))
        assertEquals("TIMELINE_ITEM", intent.getStringExtra("eventType"))
    }

    @Test
    fun `the lock is not opened again while it shows`() {
        prefs("logged_in", "app_lock_enabled")
        passcode()
        lockState().lockScreenShown.value = true

        assertEquals(HomeActivity::class.java.name, route()!!.component!!.className)
    }

    @Test
    fun `an app lock without a passcode does not lock`() {
        prefs("logged_in", "app_lock_enabled")

        assertEquals(HomeActivity::class.java.name, route()!!.component!!.className)
    }

    @Test
    fun `a timeline notification opens the item`() {
        prefs("logged_in")

        val intent = route(payload(EventType.TIMELINE_ITEM, mapOf("id" to "item-1")))!!

        assertEquals(TimelineDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("item-1", intent.getStringExtra("timelineItemId"))
    }

    @Test
    fun `a timeline notification without an id opens nothing`() {
        prefs("logged_in")

        assertNull(route(payload(EventType.TIMELINE_ITEM, null)))
    }

    @Test
    fun `a blog notification opens the article from the notification`() {
        prefs("logged_in")

        val intent = route(payload(EventType.BLOG_ARTICLE, mapOf("id" to "article-1", "appId" to "app-1", "senderId" to "sender-1")))!!

        assertEquals(BlogArticlesActivity::class.java.name, intent.component!!.className)
        assertEquals(NewsItem("article-1", "app-1", "sender-1"), intent.getSerializableExtra("newsItem"))
        assertTrue(intent.getBooleanExtra("fromNotification", false))
        assertFalse(intent.getBooleanExtra("openSubComment", true))
    }

    @Test
    fun `a blog notification without an id goes home`() {
        prefs("logged_in")

        assertEquals(HomeActivity::class.java.name, route(payload(EventType.BLOG_ARTICLE, emptyMap()))!!.component!!.className)
        assertEquals(HomeActivity::class.java.name, route(FirebasePayload(EventType.BLOG_ARTICLE, null, emptyList()))!!.component!!.className)
    }

    @Test
    fun `a notification of an unknown kind goes home`() {
        prefs("logged_in")

        assertEquals(HomeActivity::class.java.name, route(FirebasePayload(null, null, null))!!.component!!.className)
    }
}
