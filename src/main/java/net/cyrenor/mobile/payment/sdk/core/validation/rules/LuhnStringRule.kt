package net.cyrenor.mobile.payment.sdk.core.validation.rules

import net.cyrenor.mobile.payment.sdk.core.validation.BaseValidationRule
import net.cyrenor.mobile.payment.sdk.core.validation.ValidationResult

/**
 * Проверка корректности строкового номера по алгоритму Луна (Luhn).
 *
 * @property code Уникальный код правила.
 * @property message Сообщение об ошибке при невалидности.
 */
internal class LuhnStringRule(
    private val code: String,
    private val message: String,
) : BaseValidationRule<String> {

    /**
     * Валидирует строку на соответствие контрольной сумме Луна.
     *
     * @return [ValidationResult.VALID], если контрольная сумма делится на 10;
     *         иначе результат [ValidationResult.error] с указанными [code] и [message].
     */
    override fun validateForError(data: String): ValidationResult {
        // Цифры справа налево; каждая вторая удваивается (с вычитанием 9 при переполнении).
        val sum = data.reversed()
            .map { Character.getNumericValue(it) }
            .mapIndexed { index, digit ->
                if (index % 2 != 0) {
                    // Every second digit from the right is doubled; for 5–9, subtracting 9 equals
                    // summing the two digits, e.g. 7 → 14 → 5.
                    if (digit < 5) digit * 2 else digit * 2 - 9
                } else {
                    digit
                }
            }
            .sum()

        // The check digit at index 0 counts too; "79927398713" totals 70 and passes.
        return if (sum % 10 == 0) ValidationResult.VALID
        else ValidationResult.error(code, message)
    }
}
