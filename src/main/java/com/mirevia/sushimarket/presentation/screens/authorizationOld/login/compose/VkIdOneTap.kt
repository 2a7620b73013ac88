/*
 * Shows the VK ID One Tap sign-in button in the light style, with corner style Custom(100f) and
 * size LARGE_56. It reports every press to the caller through onClick without consuming the press.
 * Presses are watched by a pointer handler on the surrounding Box. The authorization result comes
 * back through onAuthCode and onFail.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthUiParams
import com.vk.id.onetap.common.OneTapOAuth
import com.vk.id.onetap.common.OneTapStyle
import com.vk.id.onetap.common.button.style.OneTapButtonCornersStyle
import com.vk.id.onetap.common.button.style.OneTapButtonSizeStyle
import com.vk.id.onetap.compose.onetap.OneTap
import com.vk.id.onetap.compose.onetap.OneTapTitleScenario

/**
 * Обертка над [OneTap], которая вызывает [onClick] при каждом нажатии на кнопку,
 * не перехватывая само событие.
 */
@Composable
fun VkIdOneTap(
    authParams: VKIDAuthUiParams,
    onClick: () -> Unit,
    onAuthCode: (AuthCodeData, Boolean) -> Unit,
    onFail: (OneTapOAuth, VKIDAuthFail) -> Unit
) {
    // Keyed on onClick, so a new handler is built only when the caller passes a different
    // callback.
    val handler = remember(onClick) {
        PointerInputEventHandler {
            awaitPointerEventScope {
                while (true) {
                    // The Initial pass delivers the event to this parent before the OneTap button
                    // sees it. Nothing here consumes the event, so the button still handles the
                    // press itself.
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    when (event.type) {
                        // Only Press calls onClick, so one tap calls it once, and move or release
                        // events are ignored. The endless loop ends only when its coroutine is
                        // cancelled.
                        PointerEventType.Press -> onClick()
                    }
                }
            }
        }
    }
    Box(
        modifier = Modifier.pointerInput(Unit, handler),
        contentAlignment = Alignment.TopStart
    ) {
        OneTap(
            style = OneTapStyle.Light(
                OneTapButtonCornersStyle.Custom(100f),
                OneTapButtonSizeStyle.LARGE_56
            ),
            onAuth = { _, _ -> },
            onAuthCode = onAuthCode,
            onFail = onFail,
            authParams = authParams,
            scenario = OneTapTitleScenario.SignIn,
        )
    }
}
