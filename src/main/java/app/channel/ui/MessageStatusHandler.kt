package app.channel.ui

import app.data.ProgressEvent
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Shows the channel screen's progress messages in its status line and clears the line once no
 * further message has come for a moment.
 */
class MessageStatusHandler(val screen: ChannelActivity) {

    val messageEvents: PublishSubject<ProgressEvent> = PublishSubject.create()

    /**
     * The wait for the current message to settle; setting a new one ends the previous wait.
     */
    var messageDisposable: Disposable? = null
        set(value) {
            field?.dispose()
            field = value
        }

    fun onMessageShown() {
        screen.binding.statusView.setMessage(null)
    }
}
