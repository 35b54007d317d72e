package web

import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.ui.clicks.BaseActivity
import com.google.android.material.appbar.MaterialToolbar
import com.quaranix.bocconnect.engage.android.R

/**
 * The screen of a WebFragment: a page of the intranet (the "url" extra) inside the app.
 */
class WebActivity : BaseActivity(R.layout.activity_web) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCompat.requireViewById<MaterialToolbar>(this, R.id.toolbar).setNavigationOnClickListener { finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, WebFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
