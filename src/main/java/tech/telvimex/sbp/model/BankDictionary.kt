/*
 * Result of SBP.getBankList: a bank's name, logo and derived link.
 */
package tech.telvimex.sbp.model

data class BankDictionary(
    val bankName: String,
    val logoURL: String,
    val dboLink: String
)
