/*
 * Stands between callers and the attached MenuView instances, turning each MenuView call into a
 * command object that is recorded before it is delivered. Each method builds a command, lets
 * viewCommands record it through beforeApply, returns early if no view is attached, otherwise
 * calls the same method on every attached view, then calls afterApply. Because every command uses
 * AddToEndSingleStrategy, the queue keeps only the latest command of each kind, and Moxy replays
 * the queue through apply when a view attaches later.
 */
package com.mirevia.sushimarket.presentation.screens.menu;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class MenuView$$State extends MvpViewState<MenuView> implements MenuView {
    @Override
    public void setOrderType(boolean isDelivery) {
        SetOrderTypeCommand command = new SetOrderTypeCommand(isDelivery);
        // Recording happens before the view check, so with no view attached the command still sits
        // in the queue and reaches the view once it attaches; moving this below the return would
        // drop the call.
        viewCommands.beforeApply(command);

        // hasNotView is true when no view is attached; the early return also skips afterApply.
        if (hasNotView()) return;

        // Calls each attached view directly rather than through the command's apply; apply is the
        // path the replay uses.
        for (MenuView view : views) {
            view.setOrderType(isDelivery);
        }

        // afterApply runs only when at least one view was attached.
        viewCommands.afterApply(command);
    }

    @Override
    public void showRepeatOrderButton(boolean show) {
        // The show flag set last before a view attaches is the one replayed, because the strategy
        // drops older ShowRepeatOrderButtonCommand entries.
        ShowRepeatOrderButtonCommand command = new ShowRepeatOrderButtonCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MenuView view : views) {
            view.showRepeatOrderButton(show);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void fillAddress(String address) {
        // address is passed and stored as given, including null, and the stored command replays
        // the same value.
        FillAddressCommand command = new FillAddressCommand(address);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MenuView view : views) {
            view.fillAddress(address);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void blockDeliveryMethodSwitch(boolean block) {
        BlockDeliveryMethodSwitchCommand command = new BlockDeliveryMethodSwitchCommand(block);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MenuView view : views) {
            view.blockDeliveryMethodSwitch(block);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showToast(int resId) {
        // resId is kept in the command's messageId field and passed back unchanged on replay.
        ShowToastCommand command = new ShowToastCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (MenuView view : views) {
            view.showToast(resId);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showUnreadNotifications(Integer count) {
        // count may be null since it is an Integer; the command keeps it boxed and passes null
        // through unchanged.
        ShowUnreadNotificationsCommand command = new ShowUnreadNotificationsCommand(count);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (MenuView view : views) {
            view.showUnreadNotifications(count);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToNotifications() {
        // Commands with no arguments carry no data, so a replay repeats the call exactly; like the
        // rest, this one stays queued and is applied again to a view that attaches later.
        NavigateToNotificationsCommand command = new NavigateToNotificationsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (MenuView view : views) {
            view.navigateToNotifications();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showNoAuthorizationAlert() {
        ShowNoAuthorizationAlertCommand command = new ShowNoAuthorizationAlertCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (MenuView view : views) {
            view.showNoAuthorizationAlert();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void goToLogin() {
        // goToLogin is recorded the same way as the state setters, so a view that attaches after
        // it is queued also receives it.
        GoToLoginCommand command = new GoToLoginCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (MenuView view : views) {
            view.goToLogin();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void requestAddressForDelivery() {
        RequestAddressForDeliveryCommand command = new RequestAddressForDeliveryCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (MenuView view : views) {
            view.requestAddressForDelivery();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void requestStoreForPickup() {
        RequestStoreForPickupCommand command = new RequestStoreForPickupCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (MenuView view : views) {
            view.requestStoreForPickup();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void refreshMenu() {
        RefreshMenuCommand command = new RefreshMenuCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (MenuView view : views) {
            view.refreshMenu();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void refreshOffers() {
        RefreshOffersCommand command = new RefreshOffersCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (MenuView view : views) {
            view.refreshOffers();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Inner, not static, so each command holds a reference to its enclosing state object.
     */
    public class SetOrderTypeCommand extends ViewCommand<MenuView> {
        /**
         * Public and final, so the recorded value stays fixed between recording and replay.
         */
        public final boolean isDelivery;

        SetOrderTypeCommand(boolean isDelivery) {
            // The string is the command's tag and the class picks the queue strategy; with
            // AddToEndSingleStrategy, recording a new SetOrderTypeCommand replaces the older one
            // of the same kind. Example: setOrderType(true) then setOrderType(false) with no view
            // leaves one queued command with isDelivery false.
            super("setOrderType", AddToEndSingleStrategy.class);
            this.isDelivery = isDelivery;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.setOrderType(isDelivery);
        }
    }

    public class ShowRepeatOrderButtonCommand extends ViewCommand<MenuView> {
        public final boolean show;

        ShowRepeatOrderButtonCommand(boolean show) {
            super("showRepeatOrderButton", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.showRepeatOrderButton(show);
        }
    }

    public class FillAddressCommand extends ViewCommand<MenuView> {
        public final String address;

        FillAddressCommand(String address) {
            super("fillAddress", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.fillAddress(address);
        }
    }

    public class BlockDeliveryMethodSwitchCommand extends ViewCommand<MenuView> {
        public final boolean block;

        BlockDeliveryMethodSwitchCommand(boolean block) {
            super("blockDeliveryMethodSwitch", AddToEndSingleStrategy.class);
            this.block = block;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.blockDeliveryMethodSwitch(block);
        }
    }

    public class ShowToastCommand extends ViewCommand<MenuView> {
        public final int messageId;

        ShowToastCommand(int messageId) {
            super("showToast", AddToEndSingleStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.showToast(messageId);
        }
    }

    public class ShowUnreadNotificationsCommand extends ViewCommand<MenuView> {
        public final Integer value;

        ShowUnreadNotificationsCommand(Integer value) {
            super("showUnreadNotifications", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.showUnreadNotifications(value);
        }
    }

    public class NavigateToNotificationsCommand extends ViewCommand<MenuView> {
        /**
         * No fields, so every instance of this command is interchangeable, and the strategy still
         * keeps just one queued.
         */
        NavigateToNotificationsCommand() {
            super("navigateToNotifications", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(MenuView mvpView) { mvpView.navigateToNotifications(); }
    }

    public class ShowNoAuthorizationAlertCommand extends ViewCommand<MenuView> {
        ShowNoAuthorizationAlertCommand() {
            super("showNoAuthorizationAlert", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(MenuView mvpView) { mvpView.showNoAuthorizationAlert(); }
    }

    public class GoToLoginCommand extends ViewCommand<MenuView> {
        GoToLoginCommand() {
            super("goToLogin", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(MenuView mvpView) { mvpView.goToLogin(); }
    }

    public class RequestAddressForDeliveryCommand extends ViewCommand<MenuView> {
        RequestAddressForDeliveryCommand() {
            super("requestAddressForDelivery", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(MenuView mvpView) { mvpView.requestAddressForDelivery(); }
    }

    public class RequestStoreForPickupCommand extends ViewCommand<MenuView> {
        RequestStoreForPickupCommand() {
            super("requestStoreForPickup", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(MenuView mvpView) { mvpView.requestStoreForPickup(); }
    }

    /**
     * refreshMenu and refreshOffers are separate kinds, so each keeps its own single entry in the
     * queue and both can be replayed.
     */
    public class RefreshMenuCommand extends ViewCommand<MenuView> {
        RefreshMenuCommand() {
            super("refreshMenu", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(MenuView mvpView) { mvpView.refreshMenu(); }
    }

    /**
     * A new view method needs its own command class with a tag and strategy like these, plus a
     * wrapper method above that follows the same record, check, deliver and afterApply steps.
     */
    public class RefreshOffersCommand extends ViewCommand<MenuView> {
        RefreshOffersCommand() {
            super("refreshOffers", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(MenuView mvpView) { mvpView.refreshOffers(); }
    }
}
