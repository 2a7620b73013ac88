package net.cyrenor.mobile.payment.sdk.core.validation.rules

import net.cyrenor.mobile.payment.sdk.core.validation.BaseValidationRule
import net.cyrenor.mobile.payment.sdk.core.validation.ValidationResult

/**
 * Проверка строки по регулярному выражению.
 *
 * @property code Уникальный код правила.
 * @property message Сообщение об ошибке при невалидности.
 * @property regex Регулярное выражение для проверки.
 */
internal class RegExRule(
    private val code: String,
    private val message: String,
    private val regex: Regex,
) : BaseValidationRule<String> {

    /**
     * Валидирует строку: соответствует ли она заданному регулярному выражению.
     *
     * @return [ValidationResult.VALID], если строка полностью соответствует
     *         [regex]; иначе результат [ValidationResult.error] с [code] и [message].
     */
    override fun validateForError(data: String): ValidationResult {
        // matches requires the whole string to fit the pattern, unlike containsMatchIn; with \d+,
        // "12a" fails, so the pattern needs no anchors.
        return if (data.matches(regex)) ValidationResult.VALID
        else ValidationResult.error(code, message)
    }
}
