package dd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentContactDetailsBinding
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel
import unnamed.CaseDispatchLambda

/**
 * A colleague's profile fields, by the "contactId" argument; only fields with a value are shown, and
 * tapping one opens it in another app.
 */
class ContactDetailsFragment : BaseFragment(R.layout.fragment_contact_details) {

    val viewModel: ContactDetailsViewModel by viewModels()

    private val binding by viewBinding(this, FragmentContactDetailsBinding::bind)

    fun getLinkOpener(): LinkOpener = LinkOpener(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.contact.observe(viewLifecycleOwner) { contact ->
            val container = binding.fieldsContainer
            container.removeAllViews()
            for (field in ContactField.values()) {
                val value = contact?.getFieldValue(field.key)
                if (value.isNullOrBlank()) continue
                val row = LayoutInflater.from(container.context).inflate(android.R.layout.simple_list_item_2, container, false)
                ViewCompat.requireViewById<TextView>(row, android.R.id.text1).setText(field.label)
                ViewCompat.requireViewById<TextView>(row, android.R.id.text2).text = value
                val openField = CaseDispatchLambda(15, this, field)
                row.setOnClickListener { openField(it) }
                container.addView(row)
            }
        }
    }
}
