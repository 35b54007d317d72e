package utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import permissions.mediaPermissions

/**
 * The request code a fragment's onRequestPermissionsResult receives for the media permission.
 */
const val MEDIA_PERMISSION_REQUEST_CODE = 1014

/**
 * Opens the system settings page of this app, where the user can grant a permission denied for
 * good.
 */
fun openPermissionSettings(fragment: Fragment) {
    val context = fragment.requireContext()
    fragment.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    )
}

fun requestMediaPermission(fragment: Fragment) {
    fragment.requestPermissions(mediaPermissions(), MEDIA_PERMISSION_REQUEST_CODE)
}
