// Stand-in for com.vk.id.onetap.compose.onetap.OneTap and OneTapTitleScenario (VK ID SDK, not
// served): the "sign in with VK ID" button. A tap signs in with the device's VK account (VKID.user):
// onAuthCode gets a new auth code, or onFail gets Canceled when the device has no account.
package com.vk.id.onetap.compose.onetap

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthUiParams
import com.vk.id.onetap.common.OneTapOAuth
import com.vk.id.onetap.common.OneTapStyle

enum class OneTapTitleScenario(val title: String) { SignIn("Войти с VK ID") }

@Composable
fun OneTap(
    modifier: Modifier = Modifier,
    style: OneTapStyle,
    onAuth: (OneTapOAuth, AccessToken) -> Unit,
    onAuthCode: (AuthCodeData, Boolean) -> Unit,
    onFail: (OneTapOAuth, VKIDAuthFail) -> Unit,
    authParams: VKIDAuthUiParams,
    scenario: OneTapTitleScenario,
) {
    val shape = RoundedCornerShape(style.cornersStyle.radiusDp.dp)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(style.sizeStyle.heightDp.dp)
            .clip(shape)
            .background(Color.White)
            .border(1.dp, Color.LightGray, shape)
            .clickable {
                val code = VKID.issueAuthCode(authParams)
                if (code != null) onAuthCode(code, true)
                else onFail(OneTapOAuth.VK, VKIDAuthFail.Canceled("No VK account on this device"))
            },
        contentAlignment = Alignment.Center,
    ) {
        BasicText(scenario.title)
    }
}
