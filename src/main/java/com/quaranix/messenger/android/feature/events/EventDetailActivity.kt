package com.quaranix.messenger.android.feature.events

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.EventStatus
import databinding.ActivityEventDetailBinding
import java.text.DateFormat
import java.util.Date

/**
 * One event, at the occurrence it was opened for: when and where it takes place, what it is about,
 * and the user's answer, which the buttons below change.
 */
class EventDetailActivity : BaseActivity(R.layout.activity_event_detail) {

    val viewModel by viewModels<EventDetailViewModel>()
    private val binding by viewBinding(ActivityEventDetailBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.backButton.setOnClickListener { finish() }
        binding.attendButton.setOnClickListener { viewModel.updateStatus(EventStatus.ATTENDING) }
        binding.maybeButton.setOnClickListener { viewModel.updateStatus(EventStatus.MAYBE_ATTENDING) }
        binding.declineButton.setOnClickListener { viewModel.updateStatus(EventStatus.NOT_ATTENDING) }
        viewModel.event.observe(this) { event ->
            val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
            binding.toolbar.title.text = event.title
            // The occurrence asked for (the "date" extra, epoch milliseconds) lasts as long as the event.
            val start = intent.getStringExtra("date")?.toLong() ?: event.startDate
            binding.eventDates.text = format.format(Date(start)) + " – " + format.format(Date(start + event.endDate - event.startDate))
            binding.eventLocation.text = event.location
            binding.eventLocation.visibility = if (event.location.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.eventDescription.text = event.description
            binding.eventStatus.setText(
                when (event.status) {
                    EventStatus.ATTENDING -> R.string.event_status_attending
                    EventStatus.NOT_ATTENDING -> R.string.event_status_not_attending
                    EventStatus.MAYBE_ATTENDING -> R.string.event_status_maybe_attending
                    else -> R.string.event_status_pending
                }
            )
        }
    }
}
