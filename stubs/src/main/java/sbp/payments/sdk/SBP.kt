// Stand-in for sbp.payments.sdk.SBP (the older SBP SDK, not served): the SBP SDK kept in the tree
// under tech.telvimex.sbp stands for it; init sets that one up.
package sbp.payments.sdk

import android.content.Context

object SBP {
    fun init(context: Context) {
        tech.telvimex.sbp.SBP.getInstance(context)
    }
}
