package tech.galdania.designsystem.button.util

/**
 * Button types by emphasis
 */
enum class ButtonType {
    /** Primary action */
    PRIMARY,

    /** Secondary action */
    SECONDARY,

    /** Tertiary action */
    TERTIARY
}
