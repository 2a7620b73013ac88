/*
 * Runs an in-app's image preload and its targeting check as two coroutines in the caller's scope.
 * It writes their outcomes into the caller's Ref holders and suspends until both jobs finish. When
 * one job completes with a negative result, its completion handler cancels the other job.
 */
package cloud.galvenor.mobile_sdk.inapp.domain

import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.inapp.domain.models.TargetingData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Performs the content and targeting checks for the in-app.
 * Operations are performed in parallel.
 *
 * @see InAppProcessingManagerImpl.chooseInAppToShow
 */
internal suspend fun CoroutineScope.chooseInAppToShowChecks(
    isInAppContentFetched: Ref.ObjectRef<Boolean?>,
    manager: InAppProcessingManagerImpl,
    inApp: InApp,
    data: TargetingData,
    targeting: Ref.BooleanRef,
    isTargetingErrorOccurred: Ref.BooleanRef,
) {
    // Both jobs start lazily, so both completion handlers are attached before either job can run
    // and finish.
    val imageJob = launch(start = CoroutineStart.LAZY) {
        isInAppContentFetched.element = manager.preloadImages(inApp)
    }
    val targetingJob = launch(start = CoroutineStart.LAZY) {
        runCatching {
            targeting.element = inApp.targeting.checkTargeting(data)
        }.onFailure {
            isTargetingErrorOccurred.element = true
        }
    }
    // A failed check makes the other one pointless, so it is cancelled
    imageJob.invokeOnCompletion {
        // Only an explicit false cancels targeting; a null result leaves it running.
        if (targetingJob.isActive && isInAppContentFetched.element == false) {
            targetingJob.cancel()
        }
    }
    targetingJob.invokeOnCompletion {
        if (imageJob.isActive && !targeting.element) {
            imageJob.cancel()
        }
    }
    val jobs = listOf(imageJob, targetingJob)
    jobs.forEach { it.start() }
    jobs.joinAll()
}
