package startup

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Sets up the libraries that need the application context once per process, before any screen or
 * service uses them.
 */
object ProcessInitializer {

    /**
     * Firebase is initialized here rather than by its content provider, so push messaging can be
     * reached from the first activity on.
     */
    @JvmStatic
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
