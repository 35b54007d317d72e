package app.timeline.details

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Shows an item's images full size, in the device's image viewer.
 */
class LightBoxHelper {

    /**
     * Opens the image at index of urls.
     */
    fun openImages(fragment: Fragment, urls: List<String>, index: Int) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(urls[index]), "image/*"))
    }
}
