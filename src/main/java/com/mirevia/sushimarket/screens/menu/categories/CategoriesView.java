/*
 * Declares the six commands CategoriesPresenter sends to the category screen; the int passed to
 * selectCategoryById is a list position.
 */
package com.mirevia.sushimarket.screens.menu.categories;

import com.mirevia.sushimarket.core.schemas.CategoryOutput;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Applies AddToEndSingleStrategy to every method, keeping only the latest call of each kind for
 * replay.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface CategoriesView extends MvpView {

    void showLoadingCategory(boolean isShow);
    void showListEmptyCategory(boolean isShow);
    void showRefreshingCategory(boolean isShow);
    void showFailLoadCategory(boolean isShow);
    void setCategories(CategoryOutput[] repositories);
    void selectCategoryById(int selectedCategoryId);
}
