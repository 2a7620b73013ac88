package net.cyrenor.mobile.payment.sdk.core.validation.rules

import net.cyrenor.mobile.payment.sdk.core.validation.BaseValidationRule
import net.cyrenor.mobile.payment.sdk.core.validation.ValidationResult

/**
 * Проверка длины строки.
 *
 * @property code Уникальный код правила.
 * @property message Сообщение об ошибке при невалидности.
 * @property minLength Минимальная допустимая длина.
 * @property maxLength Максимальная допустимая длина.
 */
internal class StringLengthRule(
    private val code: String,
    private val message: String,
    private val minLength: Int = 0,
    private val maxLength: Int = Int.MAX_VALUE
) : BaseValidationRule<String> {

    /**
     * Валидирует строку: проверяет, находится ли длина в диапазоне [minLength..maxLength].
     *
     * @return [ValidationResult.VALID], если длина >= [minLength] и <= [maxLength];
     *         иначе результат [ValidationResult.error] с [code] и [message].
     */
    override fun validateForError(data: String): ValidationResult =
        if (data.length in minLength..maxLength) ValidationResult.VALID
        else ValidationResult.error(code, message)
}
