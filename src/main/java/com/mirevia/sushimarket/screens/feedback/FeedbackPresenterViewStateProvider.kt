/*
 * Supplies FeedbackPresenter's view state, creating a new FeedbackView$$State each time one is
 * requested.
 */
package com.mirevia.sushimarket.screens.feedback

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FeedbackPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FeedbackView$$State`()

}
