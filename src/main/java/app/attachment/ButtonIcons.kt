package app.attachment

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton

/**
 * Shows drawableRes before the button's text, sized sizeRes, in its own colours.
 */
fun MaterialButton.setStartIcon(@DrawableRes drawableRes: Int, @DimenRes sizeRes: Int) {
    setIconResource(drawableRes)
    iconSize = resources.getDimensionPixelSize(sizeRes)
    iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
    iconTint = null
}
