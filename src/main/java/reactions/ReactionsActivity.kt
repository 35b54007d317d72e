package reactions

import android.os.Bundle
import androidx.fragment.app.commit
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R

/**
 * Shows who reacted to a target, the one of the extras "key_id" and "key_type"; the list's close
 * button finishes this screen.
 */
class ReactionsActivity : BaseActivity(R.layout.activity_reactions) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.reactions_container, ReactionsFragment().apply { arguments = intent.extras })
            }
        }
    }
}
