// Stand-in for the io.appmetrica.analytics.profile classes (AppMetrica SDK, not served): a user profile as the list of
// attribute updates it was built from.
package io.appmetrica.analytics.profile

import java.util.Calendar

class UserProfileUpdate internal constructor(val key: String, val value: Any?)

class UserProfile private constructor(val updates: List<UserProfileUpdate>) {

    class Builder internal constructor() {
        private val updates = mutableListOf<UserProfileUpdate>()

        fun apply(update: UserProfileUpdate): Builder {
            updates += update
            return this
        }

        fun build() = UserProfile(updates.toList())
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

object Attribute {
    @JvmStatic
    fun name() = NameAttribute()

    @JvmStatic
    fun gender() = GenderAttribute()

    @JvmStatic
    fun birthDate() = BirthDateAttribute()
}

class NameAttribute internal constructor() {
    fun withValue(value: String?) = UserProfileUpdate("name", value)
}

class GenderAttribute internal constructor() {
    enum class Gender { MALE, FEMALE, OTHER }

    fun withValue(value: Gender) = UserProfileUpdate("gender", value)
}

class BirthDateAttribute internal constructor() {
    /**
     * A Calendar is the only input here, while the SDK also accepts the year, year and month, or
     * the date as numbers, and an age.
     */
    fun withBirthDate(date: Calendar) = UserProfileUpdate("birth_date", date)
}
