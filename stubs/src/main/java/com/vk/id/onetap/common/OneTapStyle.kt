// Stand-in for com.vk.id.onetap.common.OneTapStyle and OneTapOAuth (VK ID SDK, not served): the
// look of the one-tap button, and the sign-in a callback is about.
package com.vk.id.onetap.common

import com.vk.id.onetap.common.button.style.OneTapButtonCornersStyle
import com.vk.id.onetap.common.button.style.OneTapButtonSizeStyle

enum class OneTapOAuth { VK }

sealed class OneTapStyle(val cornersStyle: OneTapButtonCornersStyle, val sizeStyle: OneTapButtonSizeStyle) {
    class Light(cornersStyle: OneTapButtonCornersStyle, sizeStyle: OneTapButtonSizeStyle) : OneTapStyle(cornersStyle, sizeStyle)
}
