/*
 * Shared corner shapes for design-system components, defined once so their rounding stays
 * consistent.
 */
package tech.galdania.designsystem.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * CircleShape rounds each end fully, giving pill-shaped buttons.
 */
val buttonShape = CircleShape

val defaultShape = RoundedCornerShape(16.dp)

val searchTextFieldShape = RoundedCornerShape(10.dp)

val textFieldShape = RoundedCornerShape(12.dp)

val bottomSheetShape = RoundedCornerShape(32.dp)
