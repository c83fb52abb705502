/*
 * Shows a dialog with one text field and passes the entered text, together with the dialog, to a
 * caller's handler.
 */
package com.renlebex.util.extensions

import android.os.Build
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog

import com.renlebex.R
import com.renlebex.ui.BaseActivity
import com.renlebex.util.Utils
import com.google.android.material.textfield.TextInputEditText

fun BaseActivity.showEditTextAlert(
    title: String,
    positiveButtonText: String,
    negativeButtonText: String = getString(R.string.cancel),
    resultHandler: ((String, AlertDialog) -> Unit)
) {
    val builder = AlertDialog.Builder(this, R.style.AlertDialogStyle)
    val view = LayoutInflater.from(this).inflate(R.layout.view_edit_text_alert_dialog, null)
    val etText = view.findViewById<TextInputEditText>(R.id.textInputEditText)
    etText.setLines(1)
    // The field starts one line tall, but with single-line mode off the text can wrap.
    etText.setSingleLine(false)
    builder.setMessage(title)
    builder.setView(view)
    // The listener is attached after show(), because that replaces the default click handling, so
    // the dialog stays open and the handler must dismiss it.
    builder.setPositiveButton(positiveButtonText, null)
    builder.setNegativeButton(negativeButtonText, null)
    val dialog = builder.create()
    // Asks for the soft keyboard to open with the dialog.
    dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    dialog.show()
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
        // Non-empty text is trimmed, so " a " becomes "a", and empty text is passed on unchanged.
        val text = etText.text.toString().run {
            if (isNotEmpty()) {
                trim()
            } else this
        }
        resultHandler.invoke(text, dialog)
    }
    // Focus is requested only on Android P and later.
    if (Utils.osAtLeast(Build.VERSION_CODES.P)) {
        etText.requestFocus()
    }
}
