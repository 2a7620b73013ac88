/*
 * Commands for the saved-cards screen. The interface-level strategy keeps the latest call of each
 * method so it can be replayed to a newly attached view.
 */
package com.mirevia.sushimarket.presentation.screens.myCard

import com.mirevia.sushimarket.core.schemas.CardOutput
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MyCardView : MvpView {
    fun showLoading(show: Boolean)
    fun showError(show: Boolean)

    /**
     * Left out of replay, so a recreated screen does not show an old snackbar again.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSnackbarError(messageId: Int)
    fun showUserCards(cardList: List<CardOutput>)
    fun changeEditMode(editMode: Boolean)
}
