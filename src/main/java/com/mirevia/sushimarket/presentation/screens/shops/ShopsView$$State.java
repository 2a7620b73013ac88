/*
 * Records each call made on the shop screen's view contract as a command object and forwards it to
 * every attached view, so the screen can be rebuilt when a view attaches again. Each public method
 * builds its matching inner command, passes it to viewCommands.beforeApply so the queue is updated
 * under AddToEndSingleStrategy, calls the same method on each view in views, and then calls
 * afterApply. The queue is updated before the attached-view check, so calls made while no view is
 * attached are still kept and later replayed through the commands' apply methods. Both the command
 * queue and the view set come from MvpViewState.
 */
package com.mirevia.sushimarket.presentation.screens.shops;

import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Presenters call this object in place of a real ShopsView, so every call passes through the queue
 * before it reaches a screen.
 */
public class ShopsView$$State extends MvpViewState<ShopsView> implements ShopsView
{
    @Override
    public void showShops(List<StoreOutput> shops)
    {
        // The command is built and queued first. Under AddToEndSingleStrategy an earlier
        // ShowShopsCommand is dropped and the new one goes to the end, so only the latest list is
        // replayed.
        ShowShopsCommand command = new ShowShopsCommand(shops);
        viewCommands.beforeApply(command);

        // With no attached view the method returns right after queuing, so afterApply is skipped
        // but the command stays recorded for replay.
        if (hasNotView())
            return;

        // Attached views receive the call directly here; the stored command is not applied to
        // them, it is only kept for views that attach later.
        for(ShopsView view : views)
        {
            view.showShops(shops);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the list reference it was given, so changes made to that list after the call also show
     * up when the command is replayed.
     */
    public class ShowShopsCommand extends ViewCommand<ShopsView>
    {
        public final List<StoreOutput> shops;

        ShowShopsCommand(List<StoreOutput> shops)
        {
            // The tag and the strategy class passed to ViewCommand decide how the queue treats
            // this command. The strategy matches the one declared on ShopsView.
            super("showShops", AddToEndSingleStrategy.class);
            this.shops = shops;
        }

        @Override
        public void apply(ShopsView mvpView)
        {
            mvpView.showShops(shops);
        }
    }
    @Override
    public void showLoading(boolean show)
    {
        // Example: showLoading(true) followed by showLoading(false) while detached leaves one
        // ShowLoadingCommand with show set to false. A view that attaches afterwards receives only
        // showLoading(false).
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for(ShopsView view : views)
        {
            view.showLoading(show);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<ShopsView>
    {
        /**
         * Captured at call time, so a replay repeats the exact flag value and does not read any
         * current state.
         */
        public final boolean show;

        ShowLoadingCommand(boolean show)
        {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ShopsView mvpView)
        {
            mvpView.showLoading(show);
        }
    }
    @Override
    public void failLoad()
    {
        // failLoad takes no data, so its command has no fields. Repeated calls still leave a
        // single queued entry of this type.
        FailLoadCommand command = new FailLoadCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for(ShopsView view : views)
        {
            view.failLoad();
        }

        viewCommands.afterApply(command);
    }

    public class FailLoadCommand extends ViewCommand<ShopsView>
    {
        FailLoadCommand()
        {
            super("failLoad", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ShopsView mvpView)
        {
            mvpView.failLoad();
        }
    }
    @Override
    public void failLoadDialog(String message)
    {
        // The message is passed through unchanged, including null; what the dialog shows is up to
        // the view.
        FailLoadDialogCommand command = new FailLoadDialogCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for(ShopsView view : views)
        {
            view.failLoadDialog(message);
        }

        viewCommands.afterApply(command);
    }

    public class FailLoadDialogCommand extends ViewCommand<ShopsView>
    {
        /**
         * Only the most recent message survives in the queue. An earlier failLoadDialog message is
         * lost if a second one arrives before a view attaches.
         */
        public final String message;

        FailLoadDialogCommand(String message)
        {
            super("failLoadDialog", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ShopsView mvpView)
        {
            mvpView.failLoadDialog(message);
        }
    }
    @Override
    public void setSearchText(String searchText)
    {
        // Search text is replayed as well, so a reattached view gets its field set to the last
        // value the presenter sent.
        SetSearchTextCommand command = new SetSearchTextCommand(searchText);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for(ShopsView view : views)
        {
            view.setSearchText(searchText);
        }

        viewCommands.afterApply(command);
    }

    public class SetSearchTextCommand extends ViewCommand<ShopsView>
    {
        public final String searchText;

        SetSearchTextCommand(String searchText)
        {
            super("setSearchText", AddToEndSingleStrategy.class);
            this.searchText = searchText;
        }

        @Override
        public void apply(ShopsView mvpView)
        {
            mvpView.setSearchText(searchText);
        }
    }
    @Override
    public void showFragment(ShopsActivity.ShowingFragment type, StoreOutput store, boolean isFail)
    {
        // The type, store and isFail values are stored together as one command. A later
        // showFragment replaces the earlier one whole rather than merging its arguments.
        ShowFragmentCommand command = new ShowFragmentCommand(type, store, isFail);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for(ShopsView view : views)
        {
            view.showFragment(type, store, isFail);
        }

        viewCommands.afterApply(command);
    }

    public class ShowFragmentCommand extends ViewCommand<ShopsView>
    {
        public final ShopsActivity.ShowingFragment type;
        public final StoreOutput store;
        /**
         * The field is named fail while the parameter is isFail. apply passes it back in the
         * isFail position.
         */
        public final boolean fail;

        ShowFragmentCommand(ShopsActivity.ShowingFragment type, StoreOutput store, boolean fail)
        {
            super("showFragment", AddToEndSingleStrategy.class);
            this.type = type;
            this.store = store;
            this.fail = fail;
        }

        @Override
        public void apply(ShopsView mvpView)
        {
            mvpView.showFragment(type, store, fail);
        }
    }
    @Override
    public void selectShop(StoreOutput store)
    {
        // selectShop has its own command type, so the last selected store is kept apart from the
        // last showFragment call and is replayed as a separate call.
        SelectShopCommand command = new SelectShopCommand(store);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for(ShopsView view : views)
        {
            view.selectShop(store);
        }

        viewCommands.afterApply(command);
    }

    public class SelectShopCommand extends ViewCommand<ShopsView>
    {
        public final StoreOutput store;

        SelectShopCommand(StoreOutput store)
        {
            super("selectShop", AddToEndSingleStrategy.class);
            this.store = store;
        }

        @Override
        public void apply(ShopsView mvpView)
        {
            mvpView.selectShop(store);
        }
    }
    @Override
    public void closeFragment()
    {
        // closeFragment and showFragment are different command types, so both can stay queued at
        // once. For example, showFragment then closeFragment replays in that order; a new
        // showFragment moves to the end and is replayed after the close.
        CloseFragmentCommand command = new CloseFragmentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for(ShopsView view : views)
        {
            view.closeFragment();
        }

        viewCommands.afterApply(command);
    }

    public class CloseFragmentCommand extends ViewCommand<ShopsView>
    {
        CloseFragmentCommand()
        {
            super("closeFragment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ShopsView mvpView)
        {
            mvpView.closeFragment();
        }
    }
    @Override
    public void showCartChangedAlert(StoreOutput shop, boolean isCloseAfterPick, boolean isChangingDeliveryMethod, List<ProductOutput> validatedProducts)
    {
        // All four arguments are captured as given, and validatedProducts is kept by reference,
        // not copied.
        ShowCartChangedAlertCommand command = new ShowCartChangedAlertCommand(shop, isCloseAfterPick, isChangingDeliveryMethod, validatedProducts);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for(ShopsView view : views)
        {
            view.showCartChangedAlert(shop, isCloseAfterPick, isChangingDeliveryMethod, validatedProducts);
        }

        viewCommands.afterApply(command);
    }

    public class ShowCartChangedAlertCommand extends ViewCommand<ShopsView>
    {
        public final StoreOutput shop;
        public final boolean isCloseAfterPick;
        public final boolean isChangingDeliveryMethod;
        public final List<ProductOutput> validatedProducts;

        ShowCartChangedAlertCommand(StoreOutput shop, boolean isCloseAfterPick, boolean isChangingDeliveryMethod, List<ProductOutput> validatedProducts)
        {
            super("showCartChangedAlert", AddToEndSingleStrategy.class);
            this.shop = shop;
            this.isCloseAfterPick = isCloseAfterPick;
            this.isChangingDeliveryMethod = isChangingDeliveryMethod;
            this.validatedProducts = validatedProducts;
        }

        @Override
        public void apply(ShopsView mvpView)
        {
            mvpView.showCartChangedAlert(shop, isCloseAfterPick, isChangingDeliveryMethod, validatedProducts);
        }
    }
    @Override
    public void goToCart()
    {
        // goToCart is queued like every other call, so it takes part in replay under the same
        // strategy.
        GoToCartCommand command = new GoToCartCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for(ShopsView view : views)
        {
            view.goToCart();
        }

        viewCommands.afterApply(command);
    }

    public class GoToCartCommand extends ViewCommand<ShopsView>
    {
        GoToCartCommand()
        {
            super("goToCart", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ShopsView mvpView)
        {
            mvpView.goToCart();
        }
    }
    @Override
    public void updateUserStoreButton(StoreOutput store)
    {
        // Only the latest store passed here is kept, so a reattached view updates its button from
        // that store alone.
        UpdateUserStoreButtonCommand command = new UpdateUserStoreButtonCommand(store);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for(ShopsView view : views)
        {
            view.updateUserStoreButton(store);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateUserStoreButtonCommand extends ViewCommand<ShopsView>
    {
        public final StoreOutput store;

        UpdateUserStoreButtonCommand(StoreOutput store)
        {
            super("updateUserStoreButton", AddToEndSingleStrategy.class);
            this.store = store;
        }

        @Override
        public void apply(ShopsView mvpView)
        {
            mvpView.updateUserStoreButton(store);
        }
    }
    @Override
    public void showStoreOnStopAlert(StoreOutput shop, boolean isCloseAfterPick, boolean isChangingDeliveryMethod, boolean isValidationRequired, boolean isShowChoseOtherStoreOption, String onStopReason)
    {
        // All six arguments are captured in one command, so a replay shows the alert with the same
        // flags and reason it was first called with.
        ShowStoreOnStopAlertCommand command = new ShowStoreOnStopAlertCommand(shop, isCloseAfterPick, isChangingDeliveryMethod, isValidationRequired, isShowChoseOtherStoreOption, onStopReason);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for(ShopsView view : views)
        {
            view.showStoreOnStopAlert(shop, isCloseAfterPick, isChangingDeliveryMethod, isValidationRequired, isShowChoseOtherStoreOption, onStopReason);
        }

        viewCommands.afterApply(command);
    }

    public class ShowStoreOnStopAlertCommand extends ViewCommand<ShopsView>
    {
        public final StoreOutput shop;
        public final boolean isCloseAfterPick;
        public final boolean isChangingDeliveryMethod;
        public final boolean isValidationRequired;
        public final boolean isShowChoseOtherStoreOption;
        public final String onStopReason;

        ShowStoreOnStopAlertCommand(StoreOutput shop, boolean isCloseAfterPick, boolean isChangingDeliveryMethod, boolean isValidationRequired, boolean isShowChoseOtherStoreOption, String onStopReason)
        {
            super("showStoreOnStopAlert", AddToEndSingleStrategy.class);
            this.shop = shop;
            this.isCloseAfterPick = isCloseAfterPick;
            this.isChangingDeliveryMethod = isChangingDeliveryMethod;
            this.isValidationRequired = isValidationRequired;
            this.isShowChoseOtherStoreOption = isShowChoseOtherStoreOption;
            this.onStopReason = onStopReason;
        }

        @Override
        public void apply(ShopsView mvpView)
        {
            // Replays with the values stored when the call was made, in the same argument order as
            // the interface method.
            mvpView.showStoreOnStopAlert(shop, isCloseAfterPick, isChangingDeliveryMethod, isValidationRequired, isShowChoseOtherStoreOption, onStopReason);
        }
    }
}
