// Stand-in for com.vk.id.onetap.common.button.style.OneTapButtonCornersStyle and
// OneTapButtonSizeStyle (VK ID SDK, not served).
package com.vk.id.onetap.common.button.style

sealed class OneTapButtonCornersStyle(val radiusDp: Float) {
    class Custom(radiusDp: Float) : OneTapButtonCornersStyle(radiusDp)
}

enum class OneTapButtonSizeStyle(val heightDp: Int) { LARGE_56(56) }
