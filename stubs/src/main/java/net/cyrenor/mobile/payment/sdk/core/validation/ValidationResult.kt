// Stand-in for net.cyrenor.mobile.payment.sdk.core.validation.ValidationResult and
// BaseValidationRule (the card-payment SDK; absent beside its rules kept in the tree).
package net.cyrenor.mobile.payment.sdk.core.validation

class ValidationResult private constructor(val isValid: Boolean, val code: String?, val message: String?) {
    companion object {
        val VALID = ValidationResult(true, null, null)

        fun error(code: String, message: String) = ValidationResult(false, code, message)
    }
}

interface BaseValidationRule<T> {
    fun validateForError(data: T): ValidationResult
}
