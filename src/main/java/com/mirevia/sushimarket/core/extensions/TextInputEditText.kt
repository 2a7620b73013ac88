/*
 * Two Material text-field helpers. showError switches a TextInputLayout's outline colors between
 * the error and normal color lists. onInputStatusChanged attaches a text watcher and a focus
 * listener to an input. Validation runs when the text length reaches the field's maxLength and
 * again when focus is lost, and block runs only in the first case when validation passes.
 */
package com.mirevia.sushimarket.core.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mirevia.sushimarket.R

fun TextInputLayout.showError(show: Boolean) {
    val colorState =
        if (show) {
            ContextCompat.getColorStateList(context, R.color.input_layout_box_color_error)
        } else {
            ContextCompat.getColorStateList(context, R.color.input_layout_box_color)
        }
    // getColorStateList can return null; the stroke colors are then left as they were.
    colorState?.let { setBoxStrokeColorStateList(it) }
}

fun TextInputEditText.onInputStatusChanged(block: () -> Unit, validateMethod: () -> Boolean) {
    this.addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // maxLength is 0 when the field has no LengthFilter, so this check then matches
                // only when the text is cleared to empty.
                if (this@onInputStatusChanged.length() == this@onInputStatusChanged.maxLength) {
                    if (validateMethod()) {
                        block()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    )
    this.onFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                // The Boolean result is ignored here and block is not called on blur, so only
                // validateMethod's own side effects take effect.
                validateMethod()
            }
        }
}
