/*
 * Holds one shared empty composable lambda exposed as a static field.
 */
package com.mirevia.sushimarket.presentation.common.components.old

import androidx.compose.runtime.Composable

object SystemTopBarSingletons {
  @JvmField
  val lambda: @Composable () -> Unit = {}
}
