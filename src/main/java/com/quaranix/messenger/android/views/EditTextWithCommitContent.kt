/*
 * Edit text that tells the keyboard it accepts PNG, GIF, JPEG and WebP content, and passes
 * whatever the keyboard commits to commitContentListener. The wrapper reads that lateinit listener
 * only at commit time, so it must be assigned before the keyboard commits content.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.InputConnectionCompat

class EditTextWithCommitContent : AppCompatEditText {

    lateinit var commitContentListener : InputConnectionCompat.OnCommitContentListener

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection {
        // Asserts that the superclass returned a connection; a null result throws
        // NullPointerException here.
        val inputConnection = super.onCreateInputConnection(editorInfo)!!

        // Keyboards read this MIME list to decide which rich content they offer for this field.
        editorInfo.contentMimeTypes = arrayOf("image/png", "image/gif", "image/jpeg", "image/webp")

        return InputConnectionCompat.createWrapper(inputConnection, editorInfo) { inputContentInfo, flags, opts ->
            commitContentListener.onCommitContent(inputContentInfo, flags, opts)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
