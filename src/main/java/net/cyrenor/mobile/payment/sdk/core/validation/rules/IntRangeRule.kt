package net.cyrenor.mobile.payment.sdk.core.validation.rules

import net.cyrenor.mobile.payment.sdk.core.validation.BaseValidationRule
import net.cyrenor.mobile.payment.sdk.core.validation.ValidationResult

/**
 * Проверка целочисленного значения.
 *
 * @property code Уникальный код правила.
 * @property message Сообщение об ошибке при невалидности.
 * @property min Минимальное допустимое значение (включительно).
 * @property max Максимальное допустимое значение (включительно).
 */
internal class IntRangeRule(
    private val code: String,
    private val message: String,
    private val min: Int = 0,
    private val max: Int = Int.MAX_VALUE,
) : BaseValidationRule<Int> {

    /**
     * Валидирует входное целое число.
     *
     * @return [ValidationResult.VALID], если значение >= [min] и <= [max];
     *         иначе результат [ValidationResult.error] с указанными [code] и [message].
     */
    override fun validateForError(data: Int) =
        if (data in min..max) ValidationResult.VALID
        else ValidationResult.error(code, message)
}
