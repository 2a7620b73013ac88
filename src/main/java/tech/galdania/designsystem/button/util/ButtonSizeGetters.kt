/*
 * Plain getters over ButtonSize. The nullable getMinHeight needs its own JVM name because the
 * extension getMinHeight compiles to a static method with the same JVM signature.
 */
package tech.galdania.designsystem.button.util

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

fun ButtonSize.getMinHeight(): Dp = minHeight

fun ButtonSize.getIconSize(): Dp = iconSize

fun ButtonSize.getTextStyle(): TextStyle = textStyle

/**
 * A null size sets no height.
 */
@JvmName("minHeightOf")
fun getMinHeight(size: ButtonSize?): Dp = size?.minHeight ?: Dp.Unspecified
