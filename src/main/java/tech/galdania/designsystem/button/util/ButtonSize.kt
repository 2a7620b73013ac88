package tech.galdania.designsystem.button.util

/**
 * Button sizes following semantic typography
 *
 * - Semantic labels (Large=Label/Large, Medium=Label/Medium, Small=Label/Small)
 * - Minimum height: LARGE 56dp / MEDIUM 44dp / SMALL 32dp
 */
enum class ButtonSize {
    /** Small button - 32dp height, Label/Small, 20x20dp icon */
    SMALL,

    /** Medium button - 44dp height, Label/Medium, 32x32dp icon */
    MEDIUM,

    /** Large button - 56dp height, Label/Large, 44x44dp icon */
    LARGE
}
