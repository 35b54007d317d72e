package com.quaranix.messenger.android.feature.contactdetails.report

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.ActivityReportUserBinding
import kotlinx.coroutines.launch
import util.RequestStatus

/**
 * Reports the user in the "userId" extra to the moderators, with the reason the reporter writes.
 */
class ReportUserActivity : BaseActivity(R.layout.activity_report_user) {

    val viewModel: ReportUserViewModel by viewModels()
    private val binding by viewBinding(ActivityReportUserBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.report_title)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        val userId = intent.getStringExtra("userId") ?: ""
        binding.submit.setOnClickListener {
            val reason = binding.reason.text.toString()
            // A report without a reason is not sent.
            if (reason.isBlank()) {
                binding.reason.error = getString(R.string.report_user_reason_required)
            } else {
                viewModel.reportUser(userId, reason)
            }
        }

        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                // Submit stays disabled while the report is in flight; a failed one may be sent again.
                binding.submit.isEnabled = state.event != RequestStatus.LOADING
                if (state.event == RequestStatus.COMPLETED) finish()
            }
        }
    }
}
