/*
 * Shows a screen for reporting an item or blocking a post. The intent's reportUserOrPost extra
 * picks the toolbar title, and the reason field and submit button get their listeners. The view
 * model then drives the screen: submit is disabled while a report is sent, and the screen closes
 * once a report succeeds.
 */
package com.quaranix.messenger.android.feature.home.timeline.reportitem

import android.os.Bundle
import androidx.activity.viewModels
import com.quaranix.bocconnect.engage.android.R
import kc.ActivityReportItemBinding
import n.SearchResultsAdapter
import app.ui.clicks.BaseActivity as ClickListener
import app.ui.binding.viewBinding
import app.ui.listeners.SwitchClickListener

class ReportItemActivity : ClickListener(R.layout.activity_report_item, 23) {

  val viewModel: ReportItemViewModel by viewModels()
  private val binding by viewBinding(ActivityReportItemBinding::bind)
  private var reportUserOrPost: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding.apply {
      toolbar.setNavigationOnClickListener { onBackPressed() }
      setSupportActionBar(toolbar)

    }

    val intent = intent
    if (intent != null) {
      val blockUserOrPost = intent.getBooleanExtra("blockUserOrPost", false)
      reportUserOrPost = intent.getBooleanExtra("reportUserOrPost", false)
    }

    // With no intent or no extra the flag stays false, so the title is the block string followed
    // by " Post".
    supportActionBar?.title = if (reportUserOrPost) {
      getString(R.string.report_title)
    } else {
      getString(R.string.shared_block) + " Post"
    }


    binding.reason.addTextChangedListener(SearchResultsAdapter(binding, 1))
    binding.submit.setOnClickListener(SwitchClickListener(24, this, binding))

    viewModel.isSubmitting.observe(this) { binding.submit.isEnabled = !it }
    // Only a true value closes the screen, so a failed report leaves it open to try again.
    viewModel.reportSuccess.observe(this) { if (it) finish() }
  }

}
