/*
 * Shows a centered, secondary-colored notice in which the legal documents phrase is bold. The
 * phrase, and a template formatted with it, come from string resources. The private helper finds
 * the phrase in the formatted text to attach a bold span, and falls back to plain text otherwise.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.mirevia.sushimarket.R

import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.fonts.SemanticTypography

@Composable
fun PrivacyPolicyText(modifier: Modifier = Modifier) {
    val legalDocuments = stringResource(R.string.auth_method_legal_documents)
    val privacyPolicyText = stringResource(
        R.string.auth_method_privacy_policy,
        legalDocuments,
    )
    // With no keys, the annotated string is built on the first composition and reused on every
    // recomposition.
    val annotatedString = remember {
        getAnnotatedPrivacyPolicy(
            legalDocuments = legalDocuments,
            formatString = privacyPolicyText,
        )
    }
    Text(
        text = annotatedString,
        modifier = modifier,
        color = SemanticColors.Text.secondary,
        textAlign = TextAlign.Center,
        style = SemanticTypography.Body.base,
    )
}

// Bolds the first occurrence of the legal documents phrase within the full text.
private fun getAnnotatedPrivacyPolicy(
    legalDocuments: String,
    formatString: String,
): AnnotatedString {
    return try {
        // indexOf gives the first match or -1; for example, "the Terms" in "By continuing you
        // accept the Terms" starts at 25, so the span covers 25 until 34, with the end exclusive.
        val startIndex = formatString.indexOf(legalDocuments)
        if (startIndex >= 0) {
            val endIndex = startIndex + legalDocuments.length
            val boldRange = AnnotatedString.Range(
                item = SpanStyle(fontWeight = FontWeight.Bold),
                start = startIndex,
                end = endIndex,
            )
            AnnotatedString(
                text = formatString,
                spanStyles = listOf(boldRange),
            )
        } else {
            AnnotatedString(formatString)
        }
    } catch (_: Exception) {
        // Any exception while building the span still yields the unstyled text.
        AnnotatedString(formatString)
    }
}
