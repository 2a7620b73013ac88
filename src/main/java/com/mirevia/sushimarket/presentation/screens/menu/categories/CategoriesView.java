/*
 * Declares the screen operations a categories presenter can call on its view. The interface-level
 * AddToEndSingleStrategy makes the latest call of each method replay to a newly attached view. The
 * product-details and toast calls override this with OneExecutionStateStrategy, so they fire once
 * and are not repeated after a reattach.
 */
package com.mirevia.sushimarket.presentation.screens.menu.categories;

import com.mirevia.sushimarket.core.schemas.CategoryOutput;
import com.mirevia.sushimarket.core.schemas.ProductOutput;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface CategoriesView extends MvpView {
    void showCategoriesLoading(boolean show);

    void showCategoriesEmpty(boolean show);

    void showCategoriesRefreshing(boolean show);

    void showCategoriesError(String error);

    void setCategories(List<CategoryOutput> categories);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showProductDetails(ProductOutput product);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showToast(int message);

    void selectCategoryById(int selectedCategoryId);
}
