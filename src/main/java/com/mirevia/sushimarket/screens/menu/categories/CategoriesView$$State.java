/*
 * Records every CategoriesView call as a command, so Moxy can replay the screen state to views
 * that attach later, and forwards the call to each view attached now. All six methods follow the
 * same order: build the command, pass it to beforeApply, stop if no view is attached, call each
 * view, then call afterApply. Each command carries its method name as tag and
 * AddToEndSingleStrategy, so the stored state keeps only the newest command of each kind.
 */
package com.mirevia.sushimarket.screens.menu.categories;

import com.mirevia.sushimarket.core.schemas.CategoryOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CategoriesView$$State extends MvpViewState<CategoriesView> implements CategoriesView {

    @Override
    public void showLoadingCategory(boolean isShow) {
        // beforeApply runs even when no view is attached, so a call made while the screen is
        // detached is still stored and replayed on the next attach. Example:
        // showLoadingCategory(true) followed by showLoadingCategory(false) leaves only the false
        // command stored.
        ShowLoadingCategoryCommand showLoadingCategoryCommand = new ShowLoadingCategoryCommand(isShow);
        this.viewCommands.beforeApply(showLoadingCategoryCommand);

        // With no view attached there is nothing to call now, and afterApply is skipped as well.
        if (this.hasNotView()) {
            return;
        }

        for (CategoriesView view : this.views) {
            view.showLoadingCategory(isShow);
        }

        this.viewCommands.afterApply(showLoadingCategoryCommand);
    }

    @Override
    public void showListEmptyCategory(boolean isShow) {
        ShowListEmptyCategoryCommand showListEmptyCategoryCommand = new ShowListEmptyCategoryCommand(isShow);
        this.viewCommands.beforeApply(showListEmptyCategoryCommand);

        if (this.hasNotView()) {
            return;
        }

        for (CategoriesView view : this.views) {
            view.showListEmptyCategory(isShow);
        }

        this.viewCommands.afterApply(showListEmptyCategoryCommand);
    }

    @Override
    public void showRefreshingCategory(boolean isShow) {
        ShowRefreshingCategoryCommand showRefreshingCategoryCommand = new ShowRefreshingCategoryCommand(isShow);
        this.viewCommands.beforeApply(showRefreshingCategoryCommand);

        if (this.hasNotView()) {
            return;
        }

        for (CategoriesView view : this.views) {
            view.showRefreshingCategory(isShow);
        }

        this.viewCommands.afterApply(showRefreshingCategoryCommand);
    }

    @Override
    public void showFailLoadCategory(boolean isShow) {
        ShowFailLoadCategoryCommand showFailLoadCategoryCommand = new ShowFailLoadCategoryCommand(isShow);
        this.viewCommands.beforeApply(showFailLoadCategoryCommand);

        if (this.hasNotView()) {
            return;
        }

        for (CategoriesView view : this.views) {
            view.showFailLoadCategory(isShow);
        }

        this.viewCommands.afterApply(showFailLoadCategoryCommand);
    }

    @Override
    public void setCategories(CategoryOutput[] repositories) {
        // The command keeps the array reference rather than a copy, so a replay shows whatever the
        // array holds at that moment.
        SetCategoriesCommand setCategoriesCommand = new SetCategoriesCommand(repositories);
        this.viewCommands.beforeApply(setCategoriesCommand);

        if (this.hasNotView()) {
            return;
        }

        for (CategoriesView view : this.views) {
            view.setCategories(repositories);
        }

        this.viewCommands.afterApply(setCategoriesCommand);
    }

    @Override
    public void selectCategoryById(int selectedCategoryId) {
        // The int forwarded is the list position the presenter computed, which can be -1. It is
        // stored and replayed like the other commands.
        SelectCategoryByIdCommand selectCategoryByIdCommand = new SelectCategoryByIdCommand(selectedCategoryId);
        this.viewCommands.beforeApply(selectCategoryByIdCommand);

        if (this.hasNotView()) {
            return;
        }

        for (CategoriesView view : this.views) {
            view.selectCategoryById(selectedCategoryId);
        }

        this.viewCommands.afterApply(selectCategoryByIdCommand);
    }

    /**
     * The flag is final, so a replay repeats exactly the value from the original call. The other
     * five command classes follow this shape, each tagged with its own method name.
     */
    public class ShowLoadingCategoryCommand extends ViewCommand<CategoriesView> {
        public final boolean show;

        ShowLoadingCategoryCommand(boolean value) {
            super("showLoadingCategory", AddToEndSingleStrategy.class);
            this.show = value;
        }

        @Override
        public void apply(CategoriesView mvpView) {
            mvpView.showLoadingCategory(this.show);
        }
    }

    public class ShowListEmptyCategoryCommand extends ViewCommand<CategoriesView> {
        public final boolean show;

        ShowListEmptyCategoryCommand(boolean value) {
            super("showListEmptyCategory", AddToEndSingleStrategy.class);
            this.show = value;
        }

        @Override
        public void apply(CategoriesView mvpView) {
            mvpView.showListEmptyCategory(this.show);
        }
    }

    public class ShowRefreshingCategoryCommand extends ViewCommand<CategoriesView> {
        public final boolean show;

        ShowRefreshingCategoryCommand(boolean value) {
            super("showRefreshingCategory", AddToEndSingleStrategy.class);
            this.show = value;
        }

        @Override
        public void apply(CategoriesView mvpView) {
            mvpView.showRefreshingCategory(this.show);
        }
    }

    public class ShowFailLoadCategoryCommand extends ViewCommand<CategoriesView> {
        public final boolean show;

        ShowFailLoadCategoryCommand(boolean value) {
            super("showFailLoadCategory", AddToEndSingleStrategy.class);
            this.show = value;
        }

        @Override
        public void apply(CategoriesView mvpView) {
            mvpView.showFailLoadCategory(this.show);
        }
    }

    /**
     * Stored alongside SelectCategoryByIdCommand, so a reattached view receives the list and the
     * selection in the order they were last issued.
     */
    public class SetCategoriesCommand extends ViewCommand<CategoriesView> {
        public final CategoryOutput[] repositories;

        SetCategoriesCommand(CategoryOutput[] value) {
            super("setCategories", AddToEndSingleStrategy.class);
            this.repositories = value;
        }

        @Override
        public void apply(CategoriesView mvpView) {
            mvpView.setCategories(this.repositories);
        }
    }

    public class SelectCategoryByIdCommand extends ViewCommand<CategoriesView> {
        public final int selectedCategoryId;

        SelectCategoryByIdCommand(int value) {
            super("selectCategoryById", AddToEndSingleStrategy.class);
            this.selectedCategoryId = value;
        }

        @Override
        public void apply(CategoriesView mvpView) {
            mvpView.selectCategoryById(this.selectedCategoryId);
        }
    }
}
