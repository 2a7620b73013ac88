/*
 * Stands between the shops presenter and its views: every ShopsView call becomes a command object,
 * passes through the Moxy command queue, and then reaches each attached view. The strategy named
 * in each command's constructor decides what the queue does with it. AddToEndSingleStrategy drops
 * any earlier command of the same class and appends the new one, so the latest state survives,
 * while SkipStrategy keeps nothing. When a view attaches, Moxy replays the kept commands through
 * their apply methods in queue order. A recreated screen therefore gets back its list, loading
 * flag, failure state, search text, open fragment and store button.
 */
package com.mirevia.sushimarket.screens.shops;

import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.managers.Basket;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Each override follows one order: build the command, let the queue apply its strategy, stop if no
 * view is attached, call every attached view, then report completion with afterApply.
 */
public class ShopsView$$State extends MvpViewState<ShopsView> implements ShopsView {
    @Override
    public void showShops(List<StoreOutput> output) {
        ShowShopsCommand command = new ShowShopsCommand(output);
        // beforeApply must run before the view check; otherwise a call made while the screen is
        // detached would be lost even for commands meant to be kept.
        viewCommands.beforeApply(command);

        // With no view attached the method returns here, so afterApply runs only for commands that
        // reached at least one view.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly with the original arguments; apply is used only on
        // replay.
        for (ShopsView view : views) {
            view.showShops(output);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean show) {
        // At most one ShowLoadingCommand is queued. For example, showLoading(true) followed by
        // showLoading(false) leaves only the false one, so a view attached afterwards replays
        // false.
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShopsView view : views) {
            view.showLoading(show);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void failLoad() {
        // FailLoadCommand survives later showShops calls because the queue replaces only commands
        // of its own class. After failLoad and then showShops, a new view replays failLoad first
        // and showShops second.
        FailLoadCommand command = new FailLoadCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShopsView view : views) {
            view.failLoad();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void failLoadDialog(String error) {
        // Skip strategy: a view attached later never sees this dialog, and a call made with no
        // view attached is dropped.
        FailLoadDialogCommand command = new FailLoadDialogCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShopsView view : views) {
            view.failLoadDialog(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setSearchText(String text) {
        // The last text wins, and replay restores it into a newly attached view.
        SetSearchTextCommand command = new SetSearchTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShopsView view : views) {
            view.setSearchText(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showFragment(ShopsActivity.ShowingFragment fragment, StoreOutput store, boolean setDefault) {
        // One ShowFragmentCommand is kept whatever fragment it names, so only the latest
        // showFragment call is replayed.
        ShowFragmentCommand command = new ShowFragmentCommand(fragment, store, setDefault);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShopsView view : views) {
            view.showFragment(fragment, store, setDefault);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void selectShop(StoreOutput store) {
        // Not kept, so only views attached at the moment of the call see this selection.
        SelectShopCommand command = new SelectShopCommand(store);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShopsView view : views) {
            view.selectShop(store);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void closeFragment() {
        // Skip strategy here does not remove the kept ShowFragmentCommand, so a view attached
        // after closeFragment still replays the last showFragment.
        CloseFragmentCommand command = new CloseFragmentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShopsView view : views) {
            view.closeFragment();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showBasketChangedAlert(StoreOutput store, boolean isCloseAfterPick, boolean isChangingDeliveryMethod, List<Basket.OrderProduct> products, List<Basket.OrderProduct> newProducts, List<Basket.OrderProduct> oldProducts) {
        // The command holds the six arguments only for this pass; under SkipStrategy it is not
        // queued for replay.
        ShowBasketChangedAlertCommand command = new ShowBasketChangedAlertCommand(store, isCloseAfterPick, isChangingDeliveryMethod, products, newProducts, oldProducts);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShopsView view : views) {
            view.showBasketChangedAlert(store, isCloseAfterPick, isChangingDeliveryMethod, products, newProducts, oldProducts);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void goToBasket() {
        // Not kept, so a view attached after the call does not receive goToBasket again on replay.
        GoToBasketCommand command = new GoToBasketCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShopsView view : views) {
            view.goToBasket();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateUserStoreButton(StoreOutput store) {
        // Kept: the latest store replaces any earlier one and is replayed to a new view.
        UpdateUserStoreButtonCommand command = new UpdateUserStoreButtonCommand(store);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShopsView view : views) {
            view.updateUserStoreButton(store);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showStoreOnStopAlert(StoreOutput store, boolean isCloseAfterPick, boolean isChangingDeliveryMethod, boolean isValidationRequired, boolean canPickOtherStore, String message) {
        // Not kept; all six values reach only the views attached at call time.
        ShowStoreOnStopAlertCommand command = new ShowStoreOnStopAlertCommand(store, isCloseAfterPick, isChangingDeliveryMethod, isValidationRequired, canPickOtherStore, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShopsView view : views) {
            view.showStoreOnStopAlert(store, isCloseAfterPick, isChangingDeliveryMethod, isValidationRequired, canPickOtherStore, message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command stores its arguments in public final fields. Its constructor passes the method
     * name as the tag, and the strategy class, to ViewCommand.
     */
    public class ShowShopsCommand extends ViewCommand<ShopsView> {
        /**
         * The list object itself is held, so changes made to it after the call also show when this
         * command is replayed.
         */
        public final List<StoreOutput> output;

        ShowShopsCommand(List<StoreOutput> output) {
            super("showShops", AddToEndSingleStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(ShopsView mvpView) {
            mvpView.showShops(output);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ShopsView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ShopsView mvpView) {
            mvpView.showLoading(show);
        }
    }

    /**
     * Takes no arguments, so every FailLoadCommand is alike and the queue holds at most one.
     */
    public class FailLoadCommand extends ViewCommand<ShopsView> {

        FailLoadCommand() {
            super("failLoad", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ShopsView mvpView) {
            mvpView.failLoad();
        }
    }

    public class FailLoadDialogCommand extends ViewCommand<ShopsView> {
        public final String error;

        FailLoadDialogCommand(String error) {
            // SkipStrategy here mirrors the method's annotation in ShopsView; the class passed
            // here is the one the queue consults.
            super("failLoadDialog", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ShopsView mvpView) {
            mvpView.failLoadDialog(error);
        }
    }

    public class SetSearchTextCommand extends ViewCommand<ShopsView> {
        public final String text;

        SetSearchTextCommand(String text) {
            super("setSearchText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ShopsView mvpView) {
            mvpView.setSearchText(text);
        }
    }

    public class ShowFragmentCommand extends ViewCommand<ShopsView> {
        public final ShopsActivity.ShowingFragment fragment;
        public final StoreOutput store;
        public final boolean setDefault;

        ShowFragmentCommand(ShopsActivity.ShowingFragment fragment, StoreOutput store, boolean setDefault) {
            super("showFragment", AddToEndSingleStrategy.class);
            this.fragment = fragment;
            this.store = store;
            this.setDefault = setDefault;
        }

        @Override
        public void apply(ShopsView mvpView) {
            mvpView.showFragment(fragment, store, setDefault);
        }
    }

    public class SelectShopCommand extends ViewCommand<ShopsView> {
        public final StoreOutput store;

        SelectShopCommand(StoreOutput store) {
            super("selectShop", SkipStrategy.class);
            this.store = store;
        }

        @Override
        public void apply(ShopsView mvpView) {
            mvpView.selectShop(store);
        }
    }

    public class CloseFragmentCommand extends ViewCommand<ShopsView> {

        CloseFragmentCommand() {
            super("closeFragment", SkipStrategy.class);
        }

        @Override
        public void apply(ShopsView mvpView) {
            mvpView.closeFragment();
        }
    }

    public class ShowBasketChangedAlertCommand extends ViewCommand<ShopsView> {
        public final StoreOutput store;
        public final boolean isCloseAfterPick;
        public final boolean isChangingDeliveryMethod;
        public final List<Basket.OrderProduct> products;
        public final List<Basket.OrderProduct> newProducts;
        public final List<Basket.OrderProduct> oldProducts;

        ShowBasketChangedAlertCommand(StoreOutput store, boolean isCloseAfterPick, boolean isChangingDeliveryMethod, List<Basket.OrderProduct> products, List<Basket.OrderProduct> newProducts, List<Basket.OrderProduct> oldProducts) {
            super("showBasketChangedAlert", SkipStrategy.class);
            this.store = store;
            this.isCloseAfterPick = isCloseAfterPick;
            this.isChangingDeliveryMethod = isChangingDeliveryMethod;
            this.products = products;
            this.newProducts = newProducts;
            this.oldProducts = oldProducts;
        }

        @Override
        public void apply(ShopsView mvpView) {
            mvpView.showBasketChangedAlert(store, isCloseAfterPick, isChangingDeliveryMethod, products, newProducts, oldProducts);
        }
    }

    public class GoToBasketCommand extends ViewCommand<ShopsView> {

        GoToBasketCommand() {
            super("goToBasket", SkipStrategy.class);
        }

        @Override
        public void apply(ShopsView mvpView) {
            mvpView.goToBasket();
        }
    }

    public class UpdateUserStoreButtonCommand extends ViewCommand<ShopsView> {
        public final StoreOutput store;

        UpdateUserStoreButtonCommand(StoreOutput store) {
            // AddToEndSingleStrategy here is the interface default, since updateUserStoreButton
            // has no annotation of its own.
            super("updateUserStoreButton", AddToEndSingleStrategy.class);
            this.store = store;
        }

        @Override
        public void apply(ShopsView mvpView) {
            mvpView.updateUserStoreButton(store);
        }
    }

    public class ShowStoreOnStopAlertCommand extends ViewCommand<ShopsView> {
        public final StoreOutput store;
        public final boolean isCloseAfterPick;
        public final boolean isChangingDeliveryMethod;
        public final boolean isValidationRequired;
        public final boolean canPickOtherStore;
        public final String message;

        ShowStoreOnStopAlertCommand(StoreOutput store, boolean isCloseAfterPick, boolean isChangingDeliveryMethod, boolean isValidationRequired, boolean canPickOtherStore, String message) {
            // Like the other SkipStrategy commands, this one is never replayed, so its message
            // reaches each attached view once at most.
            super("showStoreOnStopAlert", SkipStrategy.class);
            this.store = store;
            this.isCloseAfterPick = isCloseAfterPick;
            this.isChangingDeliveryMethod = isChangingDeliveryMethod;
            this.isValidationRequired = isValidationRequired;
            this.canPickOtherStore = canPickOtherStore;
            this.message = message;
        }

        @Override
        public void apply(ShopsView mvpView) {
            mvpView.showStoreOnStopAlert(store, isCloseAfterPick, isChangingDeliveryMethod, isValidationRequired, canPickOtherStore, message);
        }
    }
}
