// Stand-in for cloud.galvenor.mobile_sdk.inapp.domain.InAppProcessingManagerImpl (the marketing SDK,
// absent from the tree): the in-app content check used by chooseInAppToShowChecks. There is no image
// server here, so there is nothing to download and the content counts as fetched.
package cloud.galvenor.mobile_sdk.inapp.domain

import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp

internal class InAppProcessingManagerImpl {
    suspend fun preloadImages(inApp: InApp): Boolean = true
}
