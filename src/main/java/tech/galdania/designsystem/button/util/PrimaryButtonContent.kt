/*
 * Models the content a PrimaryButton can show as a sealed set of data classes, so a when over it
 * can be exhaustive. Each variant answers hasContainedIcon: Label always returns false, and every
 * icon-bearing variant returns its PrimaryIcon's contained flag.
 */
package tech.galdania.designsystem.button.util

/**
 * Content types for PrimaryButton
 */
sealed interface PrimaryButtonContent {
    val hasContainedIcon: Boolean

    data class Label(val text: String) : PrimaryButtonContent {
        /**
         * Stored as a constant, since a plain label has no icon that could be contained.
         */
        override val hasContainedIcon: Boolean = false
    }

    data class IconLabel(val text: String, val icon: PrimaryIcon) : PrimaryButtonContent {
        override val hasContainedIcon: Boolean
            get() = icon.contained
    }

    data class OldPriceLabelIcon(
        val text: String,
        val oldPrice: String,
        val icon: PrimaryIcon
    ) : PrimaryButtonContent {
        override val hasContainedIcon: Boolean
            get() = icon.contained
    }

    data class IconCaptionLabel(
        val text: String,
        val caption: String,
        val icon: PrimaryIcon
    ) : PrimaryButtonContent {
        override val hasContainedIcon: Boolean
            get() = icon.contained
    }

    // Icon, caption and label with an old price
    data class IconCaptionLabelOldPrice(
        val text: String,
        val caption: String,
        val oldPrice: String,
        val icon: PrimaryIcon
    ) : PrimaryButtonContent {
        /**
         * Same forwarding as the other icon variants; caption and old price play no part in the
         * result.
         */
        override val hasContainedIcon: Boolean
            get() = icon.contained
    }
}
