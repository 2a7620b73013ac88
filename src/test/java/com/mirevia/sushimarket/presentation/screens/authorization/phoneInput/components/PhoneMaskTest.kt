/*
 * Checks that the phone mask transformation puts typed digits into the default mask's slots, and
 * that its offset mapping moves the cursor past the characters the mask inserts, for a partial
 * number and a full one.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.phoneInput.components

import androidx.compose.ui.text.AnnotatedString
import com.mirevia.sushimarket.core.schemas.Mask
import org.junit.Assert.assertEquals
import org.junit.Test

class PhoneMaskTest {

    private val mask = PhoneMask(Mask.getDefault()) // "___ ___-__-__"

    @Test
    fun typedDigitsFillTheMaskUpToTheFirstEmptySlotAndTheCursorFollows() {
        val partial = mask.filter(AnnotatedString("90012"))
        assertEquals("900 12", partial.text.text)
        // After the fourth digit the cursor sits behind the space the mask inserted.
        assertEquals(5, partial.offsetMapping.originalToTransformed(4))
        assertEquals(4, partial.offsetMapping.transformedToOriginal(5))

        // Ten digits fill every slot, so the dashes appear as well as the space.
        assertEquals("900 123-45-67", mask.filter(AnnotatedString("9001234567")).text.text)
    }
}
