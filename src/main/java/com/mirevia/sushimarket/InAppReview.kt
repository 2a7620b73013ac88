/*
 * Asks Google Play for an in-app review. The flow is launched on the given activity only if the
 * review request succeeds; a failed request is dropped without notice.
 */
package com.mirevia.sushimarket

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

object InAppReview {

    fun show(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if(task.isSuccessful) {
                val reviewInfo = task.result
                // Play decides whether the review dialog actually appears, so completion does not
                // mean the user rated the app.
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    // The flow has finished; its result is not used.
                }
            }
        }
    }
}
