package com.mirevia.sushimarket.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

object InAppReview {

    /**
     * Runs the store's review flow; onComplete follows it, and also follows a failed request, in
     * which case no dialog is shown.
     */
    fun show(activity: Activity, onComplete: () -> Unit) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result)
                    .addOnCompleteListener { onComplete() }
            } else {
                onComplete()
            }
        }
    }
}
