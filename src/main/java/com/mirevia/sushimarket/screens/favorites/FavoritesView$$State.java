/*
 * Moxy view state for the favorites screen: each FavoritesView call is wrapped in a command
 * object, recorded in the command queue, and then forwarded to every attached view. When no view
 * is attached, the command stays recorded, and a view that attaches later receives the saved
 * commands through each command's apply method. All five commands use AddToEndSingleStrategy,
 * under which a new command replaces the earlier one of the same kind, so only the latest value of
 * each call is replayed.
 */
package com.mirevia.sushimarket.screens.favorites;

import com.mirevia.sushimarket.core.schemas.ProductOutput;

import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class FavoritesView$$State extends MvpViewState<FavoritesView> implements FavoritesView {
    
    @Override
    public void showEmptyList(boolean show) {
        ShowEmptyListCommand showEmptyListCommand = new ShowEmptyListCommand(show);
        // beforeApply records the command under its strategy before the view check, so the command
        // is kept even when the early return below is taken.
        viewCommands.beforeApply(showEmptyListCommand);
        
        // With no attached view the call ends here, and the recorded command is what a later view
        // receives.
        if (hasNotView()) {
            return;
        }
        
        for (FavoritesView view : views) {
            view.showEmptyList(show);
        }
        
        // afterApply runs only after every attached view has been called, which lets the strategy
        // update the queue once the command has been delivered.
        viewCommands.afterApply(showEmptyListCommand);
    }
    
    @Override
    public void hideDialog() {
        HideDialogCommand hideDialogCommand = new HideDialogCommand();
        viewCommands.beforeApply(hideDialogCommand);
        
        if (hasNotView()) {
            return;
        }
        
        for (FavoritesView view : views) {
            view.hideDialog();
        }
        
        viewCommands.afterApply(hideDialogCommand);
    }
    
    @Override
    public void setFavorites(Map<ProductOutput, Boolean> favorites) {
        SetFavoritesCommand setFavoritesCommand = new SetFavoritesCommand(favorites);
        // The command keeps the same map reference it was given, including null, and replays that
        // map on a later attach.
        viewCommands.beforeApply(setFavoritesCommand);
        
        if (hasNotView()) {
            return;
        }
        
        for (FavoritesView view : views) {
            view.setFavorites(favorites);
        }
        
        viewCommands.afterApply(setFavoritesCommand);
    }
    
    @Override
    public void showProgressBar(boolean show) {
        ShowProgressBarCommand showProgressBarCommand = new ShowProgressBarCommand(show);
        // A showProgressBar(false) replaces an earlier showProgressBar(true), so a view that
        // attaches after the load has finished does not see a spinner.
        viewCommands.beforeApply(showProgressBarCommand);
        
        if (hasNotView()) {
            return;
        }
        
        for (FavoritesView view : views) {
            view.showProgressBar(show);
        }
        
        viewCommands.afterApply(showProgressBarCommand);
    }
    
    @Override
    public void showFailLoad(boolean show) {
        ShowFailLoadCommand showFailLoadCommand = new ShowFailLoadCommand(show);
        viewCommands.beforeApply(showFailLoadCommand);
        
        if (hasNotView()) {
            return;
        }
        
        for (FavoritesView view : views) {
            view.showFailLoad(show);
        }
        
        viewCommands.afterApply(showFailLoadCommand);
    }
    
    /**
     * Each command stores the argument of its call and replays it through apply, and its tag
     * string matches the view method name.
     */
    public class ShowEmptyListCommand extends ViewCommand<FavoritesView> {
        public final boolean show;
        
        ShowEmptyListCommand(boolean show) {
            super("showEmptyList", AddToEndSingleStrategy.class);
            this.show = show;
        }
        
        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.showEmptyList(show);
        }
    }
    
    public class HideDialogCommand extends ViewCommand<FavoritesView> {
        HideDialogCommand() {
            // Takes no argument, so replaying it only repeats the hide request on the newly
            // attached view.
            super("hideDialog", AddToEndSingleStrategy.class);
        }
        
        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.hideDialog();
        }
    }
    
    public class SetFavoritesCommand extends ViewCommand<FavoritesView> {
        public final Map<ProductOutput, Boolean> favorites;
        
        SetFavoritesCommand(Map<ProductOutput, Boolean> favorites) {
            super("setFavorites", AddToEndSingleStrategy.class);
            this.favorites = favorites;
        }
        
        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.setFavorites(favorites);
        }
    }
    
    public class ShowProgressBarCommand extends ViewCommand<FavoritesView> {
        public final boolean show;
        
        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", AddToEndSingleStrategy.class);
            this.show = show;
        }
        
        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.showProgressBar(show);
        }
    }
    
    public class ShowFailLoadCommand extends ViewCommand<FavoritesView> {
        public final boolean show;
        
        ShowFailLoadCommand(boolean show) {
            super("showFailLoad", AddToEndSingleStrategy.class);
            this.show = show;
        }
        
        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.showFailLoad(show);
        }
    }
}
