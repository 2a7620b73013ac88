// Stand-in for com.vk.id.auth.VKIDAuthUiParams (VK ID SDK, not served): the state, PKCE code
// challenge and scopes of a sign-in, built with VKIDAuthUiParams { ... }.
package com.vk.id.auth

class VKIDAuthUiParams private constructor(val state: String?, val codeChallenge: String?, val scopes: Set<String>) {

    class Builder {
        var state: String? = null
        var codeChallenge: String? = null
        var scopes: Set<String> = emptySet()

        fun build() = VKIDAuthUiParams(state, codeChallenge, scopes)
    }
}

inline fun VKIDAuthUiParams(initializer: VKIDAuthUiParams.Builder.() -> Unit): VKIDAuthUiParams =
    VKIDAuthUiParams.Builder().apply(initializer).build()
