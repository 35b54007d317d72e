package widget

import androidx.core.view.inputmethod.InputContentInfoCompat

/** What the screen holding an InputBox does when the user adds content to it. */
interface InputBoxListener {
    fun onContentCommitted(inputContentInfo: InputContentInfoCompat)
    fun onChooseFromFilesClicked()
    fun onChooseFromGalleryClicked()
    fun onTakePictureClicked()
}
