package com.quaranix.messenger.android.feature.feedbackreminder

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.ui.clicks.BaseActivity
import com.google.android.material.appbar.MaterialToolbar
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import feedback.FeedbackCard
import feedback.FeedbackFragment
import java.io.File

/**
 * The feedback culture cards, opened from the feedback reminder. A picked card is saved as a
 * picture and shared into the app's own chats.
 */
class FeedbackCultureCardsActivity : BaseActivity(R.layout.activity_feedback_culture_cards), FeedbackFragment.Listener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCompat.requireViewById<MaterialToolbar>(this, R.id.toolbar).setNavigationOnClickListener { finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, FeedbackFragment()).commit()
        }
    }

    override fun onCardSelected(card: FeedbackCard, image: Bitmap) {
        val directory = File(filesDir, "feedback_cards").apply { mkdirs() }
        val file = File(directory, card.fileName)
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(this, ShareReceiverActivity::class.java)
            .setAction(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        navigator.startActivity(intent)
    }
}
