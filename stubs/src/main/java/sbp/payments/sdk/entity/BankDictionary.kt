// Stand-in for sbp.payments.sdk.entity.BankDictionary (the older SBP SDK, not served): the same
// bank entry as the SBP SDK kept in the tree.
package sbp.payments.sdk.entity

typealias BankDictionary = tech.telvimex.sbp.model.BankDictionary
