/*
 * Maps brand identifier strings to enum constants, and the per-brand checks simply compare against
 * this constant.
 */
package tech.galdania.designsystem.util

enum class Brand(val identifier: String) {
    SUSHI_MARKET("sushimarket"),
    LAVASH("lavash"),
    SUSHI_STORE("sushistore");

    fun isSushiMarket(): Boolean = this == SUSHI_MARKET
    fun isLavash(): Boolean = this == LAVASH
    fun isSushiStore(): Boolean = this == SUSHI_STORE

    companion object {
        @JvmStatic
        fun from(identifier: String): Brand {
            // The match ignores case, so "LAVASH" yields LAVASH, while any unmatched identifier
            // such as "pizza" yields SUSHI_MARKET.
            return Brand.entries.firstOrNull { it.identifier.equals(identifier, ignoreCase = true) }
                ?: SUSHI_MARKET
        }
    }
}
