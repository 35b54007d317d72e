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
 * failed one is sent again two seconds later, and the ones queued behind it follow.
 */
class ChannelReadSenderTest {

    private val clock = TestScheduler()
    private val attempts = mutableListOf<String>()
    private var failures = 0

    private val api: CoyoApiInterface =
        Proxy.newProxyInstance(CoyoApiInterface::class.java.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, method, args ->
            when (method.name) {
                // Like the network call, each subscription is an attempt
                "sendChannelRead" -> Completable.defer {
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
    fun aFailedReceiptIsSentAgainTwoSecondsLaterBeforeTheNext() {
        val sender = ChannelReadSender(Schedulers.trampoline(), api)
        val sent = sender.readStream.map { it.channelId }.test()
        failures = 1

        sender.readSubject.onNext(SendChannelRead("channel-1", "me"))
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        // Queued behind the failed receipt until its retry
        sender.readSubject.onNext(SendChannelRead("channel-2", "me"))
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        sender.readSubject.onNext(SendChannelRead("channel-3", "me"))

        assertEquals(listOf("channel-1", "channel-1", "channel-2", "channel-3"), attempts)
        sent.assertValues("channel-1", "channel-2", "channel-3").assertNotComplete().assertNoErrors()
    }
}
