/*
 * Draws the design system's primary buttons in Compose. Text-only overloads and a content-driven
 * overload all delegate to BaseButton with the primary container and text colors. The content path
 * picks padding from whether the content holds a contained icon. It then maps each
 * PrimaryButtonContent subtype onto one shared Row layout that orders the leading icon, caption,
 * old price, label and trailing icon. Every child text and icon takes its color from
 * LocalContentColor instead of a parameter, so all of them follow the ambient content color
 * together.
 */
package tech.galdania.designsystem.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.galdania.designsystem.R
import tech.galdania.designsystem.button.util.IconPosition
import tech.galdania.designsystem.button.util.PrimaryButtonContent
import tech.galdania.designsystem.button.util.PrimaryIcon
import tech.galdania.designsystem.preview.AppPreview
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.fonts.SemanticTypography

/**
 * Wraps the string in PrimaryButtonContent.Label and forwards it to the content overload, so it
 * gets that overload's min height, its padding rule and the large label style.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    text: String,
    onClick: () -> Unit,
) {
    PrimaryButton(
        content = PrimaryButtonContent.Label(text),
        modifier = modifier,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
    )
}

/**
 * Skips the content overload and calls BaseButton directly, so it has no min-height constraint. It
 * uses a fixed 16dp by 7dp padding and the small label style.
 */
@Composable
fun PrimaryButtonSmall(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    text: String,
    onClick: () -> Unit,
) {
    BaseButton(
        modifier = modifier,
        enabled = enabled,
        loading = loading,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 7.dp),
        containerColorState = SemanticColors.Control.Primary.Bg,
        contentColorState = SemanticColors.Control.Primary.Text,
        onClick = onClick,
    ) {
        Text(
            text = text,
            color = LocalContentColor.current,
            textAlign = TextAlign.Center,
            style = SemanticTypography.Button.Label.small,
        )
    }
}

/**
 * The min-height constraint is chained after the caller's modifier, so a caller's own size
 * modifiers are applied first. Padding is resolved from the content before BaseButton is called.
 */
@Composable
fun PrimaryButton(
    content: PrimaryButtonContent,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    BaseButton(
        modifier = modifier.heightIn(min = PrimaryButtonDefaults.MinHeight),
        enabled = enabled,
        loading = loading,
        contentPadding = content.getPadding(),
        containerColorState = SemanticColors.Control.Primary.Bg,
        contentColorState = SemanticColors.Control.Primary.Text,
        onClick = onClick
    ) {
        content.Content()
    }
}

/**
 * Label is the only variant drawn with the large style; every other listed variant uses xl. Each
 * branch passes only the fields its subtype carries, so omitted ones stay null in ButtonContent.
 */
@Composable
private fun PrimaryButtonContent.Content() {
    when (this) {
        is PrimaryButtonContent.Label -> {
            ButtonContent(
                text = text,
                style = SemanticTypography.Button.Label.large,
            )
        }

        is PrimaryButtonContent.IconLabel -> {
            ButtonContent(
                icon = icon,
                text = text,
                style = SemanticTypography.Button.Label.xl,
            )
        }

        is PrimaryButtonContent.IconCaptionLabel -> {
            ButtonContent(
                icon = icon,
                text = text,
                caption = caption,
                style = SemanticTypography.Button.Label.xl,
            )
        }

        is PrimaryButtonContent.OldPriceLabelIcon -> {
            ButtonContent(
                icon = icon,
                text = text,
                oldPrice = oldPrice,
                style = SemanticTypography.Button.Label.xl,
            )
        }

        is PrimaryButtonContent.IconCaptionLabelOldPrice -> {
            ButtonContent(
                icon = icon,
                text = text,
                caption = caption,
                oldPrice = oldPrice,
                style = SemanticTypography.Button.Label.xl,
            )
        }
    }
}

/**
 * Only the content's hasContainedIcon flag decides the padding, so icon position and the other
 * fields never affect it.
 */
private fun PrimaryButtonContent.getPadding(): PaddingValues {
    return if (hasContainedIcon) {
        PrimaryButtonDefaults.ContainedIconPadding
    } else {
        PrimaryButtonDefaults.DefaultPadding
    }
}

/**
 * Lays out the parts left to right, and each optional part adds its own spacer. For
 * IconCaptionLabelOldPrice with a START icon the order is: icon, IconSpacing, caption,
 * CaptionSpacing, label, CaptionSpacing, old price. For OldPriceLabelIcon with an END icon the
 * order is: old price, OldPriceSpacing, label, IconSpacing, icon.
 */
@Composable
private fun ButtonContent(
    text: String,
    icon: PrimaryIcon? = null,
    caption: String? = null,
    oldPrice: String? = null,
    style: TextStyle,
) {
    val contentColor = LocalContentColor.current
    // copy replaces the alpha rather than scaling it, so the old price always uses
    // SecondaryTextAlpha whatever the content color's own alpha is.
    val oldPriceColor = contentColor.copy(alpha = PrimaryButtonDefaults.SecondaryTextAlpha)

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null icon fails both position checks, so no icon and no icon spacer are drawn.
        if (icon?.position == IconPosition.START) {
            PrimaryButtonIcon(icon)
            Spacer(Modifier.width(PrimaryButtonDefaults.IconSpacing))
        }

        if (caption != null) {
            CaptionText(caption, contentColor)
            Spacer(Modifier.width(PrimaryButtonDefaults.CaptionSpacing))
        }

        // Without a caption the old price precedes the label; with one it follows it.
        if (oldPrice != null && caption == null) {
            OldPriceText(oldPrice, oldPriceColor)
            Spacer(Modifier.width(PrimaryButtonDefaults.OldPriceSpacing))
        }

        Text(
            text = text,
            color = contentColor,
            textAlign = TextAlign.Center,
            style = style
        )

        // The gap before a trailing old price uses CaptionSpacing, not OldPriceSpacing.
        if (oldPrice != null && caption != null) {
            Spacer(Modifier.width(PrimaryButtonDefaults.CaptionSpacing))
            OldPriceText(oldPrice, oldPriceColor)
        }

        // The spacer comes before the icon here, mirroring the START branch, so the gap always
        // sits between the icon and the text.
        if (icon?.position == IconPosition.END) {
            Spacer(Modifier.width(PrimaryButtonDefaults.IconSpacing))
            PrimaryButtonIcon(icon)
        }
    }
}

/**
 * Captions use body typography instead of a button label style, which sets them apart from the
 * label.
 */
@Composable
private fun CaptionText(text: String, color: Color) {
    Text(
        text = text,
        color = color,
        style = SemanticTypography.Body.medium,
    )
}

/**
 * The line-through styling is the only cue that this text is an old price; its dimmed color is
 * supplied by the caller.
 */
@Composable
private fun OldPriceText(text: String, color: Color) {
    Text(
        text = text,
        color = color,
        textDecoration = TextDecoration.LineThrough,
        style = SemanticTypography.Button.Label.medium,
    )
}

/**
 * A contained icon is drawn at 32dp inside a 44dp circle filled with a light overlay; otherwise it
 * is drawn bare at 24dp. In both cases contentDescription is null, so accessibility services do
 * not announce the icon.
 */
@Composable
private fun PrimaryButtonIcon(icon: PrimaryIcon) {
    if (icon.contained) {
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(color = SemanticColors.Overlay.Light.overlay25),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = icon.icon,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = LocalContentColor.current,
            )
        }
    } else {
        Icon(
            painter = icon.icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalContentColor.current,
        )
    }
}

/**
 * Stacks the full set of variants twice, first enabled and then disabled, to compare both states.
 */
@Preview
@Composable
fun PrimaryButton_Preview() {
    AppPreview {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            PrimaryButtonPreviewRow(enabled = true)
            PrimaryButtonPreviewRow(enabled = false)
        }
    }
}

/**
 * Renders six buttons, one per content variant, plus a second IconLabel with a trailing bare icon.
 * Top alignment lets buttons of different heights line up along their top edges.
 */
@Composable
internal fun PrimaryButtonPreviewRow(enabled: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(30.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Shared by most previews as a leading contained icon. Variants that need a trailing bare
        // icon derive it with copy.
        val icon = PrimaryIcon(
            icon = painterResource(R.drawable.ic_essential_plus),
            position = IconPosition.START,
            contained = true
        )

        val contentLabelIcon = PrimaryButtonContent.IconLabel(
            text = "Label",
            icon = icon
        )
        PrimaryButton(
            content = contentLabelIcon,
            enabled = enabled,
            loading = false,
            onClick = {}
        )

        val contentCaptionLabelIcon = PrimaryButtonContent.IconCaptionLabel(
            text = "Label",
            caption = "Caption",
            icon = icon
        )
        PrimaryButton(
            content = contentCaptionLabelIcon,
            enabled = enabled,
            loading = false,
            onClick = {}
        )

        val contentLabel = PrimaryButtonContent.Label(text = "Label")
        PrimaryButton(
            content = contentLabel,
            enabled = enabled,
            loading = false,
            onClick = {}
        )

        // The old-price variant gets a trailing, non-contained icon, so the shared padding rule
        // picks DefaultPadding for it when its hasContainedIcon reflects that flag.
        val contentLabelOldPriceIcon = PrimaryButtonContent.OldPriceLabelIcon(
            text = "Label",
            oldPrice = "OldPrice",
            icon = icon.copy(
                position = IconPosition.END,
                contained = false
            )
        )
        PrimaryButton(
            content = contentLabelOldPriceIcon,
            enabled = enabled,
            loading = false,
            onClick = {}
        )

        val contentLabelIcon2 = PrimaryButtonContent.IconLabel(
            text = "Label",
            icon = icon.copy(
                position = IconPosition.END,
                contained = false
            )
        )
        PrimaryButton(
            content = contentLabelIcon2,
            enabled = enabled,
            loading = false,
            onClick = {}
        )

        // Exercises the only layout where the old price follows the label, because a caption is
        // present.
        val contentCaptionLabelIconOldPrice = PrimaryButtonContent.IconCaptionLabelOldPrice(
            text = "Label",
            caption = "Caption",
            oldPrice = "OldPrice",
            icon = icon
        )
        PrimaryButton(
            content = contentCaptionLabelIconOldPrice,
            enabled = enabled,
            loading = false,
            onClick = {}
        )
    }
}
