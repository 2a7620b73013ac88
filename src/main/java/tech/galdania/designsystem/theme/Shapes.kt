package tech.galdania.designsystem.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * CircleShape rounds both ends fully, giving pill-shaped buttons at any height.
 */
val ButtonShape = CircleShape

val DefaultShape = RoundedCornerShape(16.dp)

val SearchTextFieldShape = RoundedCornerShape(10.dp)

val TextFieldShape = RoundedCornerShape(12.dp)

val BottomSheetShape = RoundedCornerShape(32.dp)
