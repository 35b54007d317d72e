package app.channel.ui

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import model.SendChannelRead
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * The read receipts a chat queues when the user leaves it, as the application sends them: a
 * failed one does not end the sending, which starts again two seconds later.
 */
class ChannelReadSenderTest {

    private val clock = TestScheduler()
    private val attempts = mutableListOf<String>()
    private var failures = 0

    private val api: CoyoApiInterface =
        Proxy.newProxyInstance(CoyoApiInterface::class.java.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, method, args ->
            when (method.name) {
                "sendChannelRead" -> {
                    attempts += args[0] as String
                    if (failures-- > 0) Completable.error(IOException("unreachable")) else Completable.complete()
                }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as CoyoApiInterface

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun aFailedReceiptIsFollowedByTheNextOnceTwoSecondsHavePassed() {
        val sender = ChannelReadSender(Schedulers.trampoline(), api)
        val sent = sender.readStream.map { it.channelId }.test()
        failures = 1

        sender.readSubject.onNext(SendChannelRead("channel-1", "me"))
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        // Until the retry the stream listens to nothing, so this receipt is not sent
        sender.readSubject.onNext(SendChannelRead("channel-2", "me"))
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        sender.readSubject.onNext(SendChannelRead("channel-3", "me"))

        assertEquals(listOf("channel-1", "channel-3"), attempts)
        sent.assertValues("channel-3").assertNotComplete().assertNoErrors()
    }
}
