package feedback

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.bocconnect.engage.android.R

/**
 * The feedback culture cards, two a row. A tapped card goes to the listener together with its
 * picture as shown.
 */
class FeedbackFragment : Fragment(R.layout.fragment_feedback) {

    /**
     * Receives the card the user picked.
     */
    fun interface Listener {
        fun onCardSelected(card: FeedbackCard, image: Bitmap)
    }

    /**
     * The hosting activity.
     */
    val listener: Listener
        get() = requireActivity() as Listener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<RecyclerView>(view, R.id.cards).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = CardsAdapter()
        }
    }

    private inner class CardsAdapter : RecyclerView.Adapter<CardsAdapter.CardHolder>() {

        inner class CardHolder(val view: TextView) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_card, parent, false) as TextView
        )

        override fun onBindViewHolder(holder: CardHolder, position: Int) {
            val card = FeedbackCard.all[position]
            holder.view.setText(card.title)
            holder.view.setBackgroundResource(card.color)
            holder.view.setOnClickListener { listener.onCardSelected(card, it.drawToBitmap()) }
        }

        override fun getItemCount() = FeedbackCard.all.size
    }
}
