/*
 * Formats raw phone input by a Mask string for display: each '_' takes the next typed character
 * and other mask characters are inserted as they are. Cursor offsets are mapped both ways by
 * counting placeholders.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.phoneInput.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.mirevia.sushimarket.core.schemas.Mask

class PhoneMask(mask: Mask) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val trimmedText = text.text

        val out = StringBuilder()
        var index = 0
        // Output stops at the first placeholder with no input left, so with mask "(__) __" the
        // text "12" shows "(12) " and empty text shows "(".
        for (char in mask) {
            if (char == '_') {
                if (index < trimmedText.length) {
                    out.append(trimmedText[index])
                    index++
                } else break
            } else {
                out.append(char)
            }
        }
        val formattedText = out.toString()

        val offsetMapping = object : OffsetMapping {
            // Returns the mask position of placeholder number offset; in "(__) __" offset 2 gives
            // 5, capped at the formatted length.
            override fun originalToTransformed(offset: Int): Int {
                var up = 0
                var down = 0
                for (char in mask) {
                    if (char == placeholder) {
                        if (down == offset) {
                            break
                        }
                        down++
                    }
                    up++
                }
                return up.coerceIn(0, formattedText.length)
            }

            // Counts placeholders before the transformed offset; in "(__) __" offset 3 gives 2,
            // capped at the raw length.
            override fun transformedToOriginal(offset: Int): Int {
                var up = 0
                var down = 0
                for (char in mask) {
                    if (up == offset) {
                        break
                    }
                    if (char == placeholder) down++
                    up++
                }
                return down.coerceIn(0, trimmedText.length)
            }
        }

        return TransformedText(AnnotatedString(formattedText), offsetMapping)
    }

    private val placeholder = '_'
    private val mask = mask.mask
}
