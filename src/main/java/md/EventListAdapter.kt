package md

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ag.Event
import unnamed.CaseDispatchLambda
import java.text.DateFormat
import java.util.Date

/**
 * The events of the list, one row each: the title over the start; a tap opens the event.
 */
class EventListAdapter(private val fragment: EventListFragment) : RecyclerView.Adapter<EventListAdapter.EventViewHolder>() {

    private var events: List<Event> = emptyList()

    fun setEvents(events: List<Event>) {
        this.events = events
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = events.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder =
        EventViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = events[position]
        holder.title.text = event.title
        holder.start.text = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(event.startDate))
        val openEvent = CaseDispatchLambda(18, fragment, event)
        holder.itemView.setOnClickListener { openEvent(event.id) }
    }

    class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = ViewCompat.requireViewById(view, android.R.id.text1)
        val start: TextView = ViewCompat.requireViewById(view, android.R.id.text2)
    }
}
