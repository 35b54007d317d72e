package share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.ui.listeners.SwitchClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import dagger.hilt.internal.GeneratedComponentManager
import entities.ShareTarget
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import sharing.RecipientRepository

/**
 * The users an item can be shared with; a tap hands the user to the screen that opened the sheet,
 * which must be a [ShareTargetListener] (the parent fragment, else the activity).
 */
class ShareSheetFragment : BottomSheetDialogFragment() {

    val listener: ShareTargetListener
        get() = (parentFragment ?: requireActivity()) as ShareTargetListener

    private var users: List<ShareTarget> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = UserAdapter()
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val component = (requireActivity().application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val repository = RecipientRepository(component.apiInterfaceProvider.get() as CoyoApiInterface)
        viewLifecycleOwner.lifecycleScope.launch {
            repository.searchFlow(USER_SEARCH, "").catch { }.collect { found ->
                users = found
                (view as RecyclerView).adapter?.notifyDataSetChanged()
            }
        }
    }

    private class UserViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    private inner class UserAdapter : RecyclerView.Adapter<UserViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
            val row = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            return UserViewHolder(ViewCompat.requireViewById(row, android.R.id.text1))
        }

        override fun getItemCount(): Int = users.size

        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            val user = users[position]
            holder.name.text = user.name
            holder.itemView.setOnClickListener(SwitchClickListener(25, this@ShareSheetFragment, UserRow(user)))
        }
    }

    companion object {
        private const val USER_SEARCH = 0
    }
}
