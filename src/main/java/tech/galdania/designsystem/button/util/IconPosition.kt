package tech.galdania.designsystem.button.util

/**
 * Icon position within button
 */
enum class IconPosition {
    /** Icon at start (left for LTR) */
    START,

    /** Icon at end (right for LTR) */
    END
}
