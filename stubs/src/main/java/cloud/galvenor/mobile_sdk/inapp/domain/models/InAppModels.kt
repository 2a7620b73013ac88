// Stand-in for cloud.galvenor.mobile_sdk.inapp.domain.models.InApp and TargetingData (the marketing
// SDK, absent from the tree): an in-app message with its targeting rule.
package cloud.galvenor.mobile_sdk.inapp.domain.models

interface TargetingData

interface Targeting {
    suspend fun checkTargeting(data: TargetingData): Boolean
}

class InApp(val targeting: Targeting)
