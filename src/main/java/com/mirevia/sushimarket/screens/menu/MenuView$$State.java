/*
 * Records each MenuView call as a command and forwards it to every attached view, so a view that
 * attaches later can be brought up to date. Each method builds a command holding its arguments and
 * passes it to viewCommands.beforeApply. Only if at least one view is attached does it call the
 * same method on each view in views and then call afterApply. Every command carries its method
 * name as tag and AddToEndSingleStrategy as its strategy. Under that strategy a new command
 * removes the earlier queued one of the same kind and goes to the end of the queue. The nested
 * command classes keep the arguments in final fields, and their apply repeats the call on a view
 * during replay.
 */
package com.mirevia.sushimarket.screens.menu;

import android.location.Location;

import com.mirevia.sushimarket.core.schemas.StoreOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Implements MenuView itself, so callers use this object as the view; the views collection and the
 * viewCommands queue are inherited from MvpViewState.
 */
public class MenuView$$State extends MvpViewState<MenuView> implements MenuView {

    @Override
    public void update(boolean isDelivery, String addressText) {
        // The command is built before the view check so the arguments are recorded even when
        // nothing is attached.
        UpdateCommand updateCommand = new UpdateCommand(isDelivery, addressText);
        // beforeApply queues the command under its strategy; with AddToEndSingleStrategy, calling
        // update twice leaves only the second pair of isDelivery and addressText to replay.
        viewCommands.beforeApply(updateCommand);

        // With no attached view the method returns right after queuing and skips afterApply; the
        // queued command reaches the view once it attaches.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly with the original arguments, not through the
        // command's apply.
        for (MenuView v : views) {
            v.update(isDelivery, addressText);
        }

        // afterApply runs only after every attached view has handled the call;
        // AddToEndSingleStrategy leaves the command queued, so it is replayed on later attaches.
        viewCommands.afterApply(updateCommand);
    }

    /**
     * Same record-then-forward sequence as update; only the latest block flag stays queued, so a
     * reattached view gets the most recent switch state.
     */
    @Override
    public void blockDeliveryMethodSwitch(boolean block) {
        BlockDeliveryMethodSwitchCommand blockDeliveryMethodSwitchCommand = new BlockDeliveryMethodSwitchCommand(block);
        viewCommands.beforeApply(blockDeliveryMethodSwitchCommand);

        if (hasNotView()) {
            return;
        }

        for (MenuView v : views) {
            v.blockDeliveryMethodSwitch(block);
        }

        viewCommands.afterApply(blockDeliveryMethodSwitchCommand);
    }

    /**
     * Without arguments, repeated refresh calls collapse into a single queued command.
     */
    @Override
    public void refresh() {
        RefreshCommand refreshCommand = new RefreshCommand();
        viewCommands.beforeApply(refreshCommand);

        if (hasNotView()) {
            return;
        }

        for (MenuView v : views) {
            v.refresh();
        }

        viewCommands.afterApply(refreshCommand);
    }

    /**
     * Only the latest offerId stays queued, so a view attaching later is asked to show that
     * offer's details again.
     */
    @Override
    public void showOfferDetails(String offerId) {
        ShowOfferDetailsCommand showOfferDetailsCommand = new ShowOfferDetailsCommand(offerId);
        viewCommands.beforeApply(showOfferDetailsCommand);

        if (hasNotView()) {
            return;
        }

        for (MenuView v : views) {
            v.showOfferDetails(offerId);
        }

        viewCommands.afterApply(showOfferDetailsCommand);
    }

    /**
     * userStore is stored by reference in the command and passed unchanged both to attached views
     * and on replay.
     */
    @Override
    public void showPickupShopConfirmationDialog(StoreOutput userStore) {
        ShowPickupShopConfirmationDialogCommand showPickupShopConfirmationDialogCommand = new ShowPickupShopConfirmationDialogCommand(userStore);
        viewCommands.beforeApply(showPickupShopConfirmationDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (MenuView v : views) {
            v.showPickupShopConfirmationDialog(userStore);
        }

        viewCommands.afterApply(showPickupShopConfirmationDialogCommand);
    }

    /**
     * Like the other argument-free navigation calls below, this command stays queued after
     * delivery and is repeated to a view that attaches later.
     */
    @Override
    public void goToShopPicker() {
        GoToShopPickerCommand goToShopPickerCommand = new GoToShopPickerCommand();
        viewCommands.beforeApply(goToShopPickerCommand);

        if (hasNotView()) {
            return;
        }

        for (MenuView v : views) {
            v.goToShopPicker();
        }

        viewCommands.afterApply(goToShopPickerCommand);
    }

    @Override
    public void showAddressesBottomSheet() {
        ShowAddressesBottomSheetCommand showAddressesBottomSheetCommand = new ShowAddressesBottomSheetCommand();
        viewCommands.beforeApply(showAddressesBottomSheetCommand);

        if (hasNotView()) {
            return;
        }

        for (MenuView v : views) {
            v.showAddressesBottomSheet();
        }

        viewCommands.afterApply(showAddressesBottomSheetCommand);
    }

    @Override
    public void showAddEditAddressBottomSheet() {
        ShowAddEditAddressBottomSheetCommand showAddEditAddressBottomSheetCommand = new ShowAddEditAddressBottomSheetCommand();
        viewCommands.beforeApply(showAddEditAddressBottomSheetCommand);

        if (hasNotView()) {
            return;
        }

        for (MenuView v : views) {
            v.showAddEditAddressBottomSheet();
        }

        viewCommands.afterApply(showAddEditAddressBottomSheetCommand);
    }

    /**
     * value is a boxed Integer; it is neither checked for null nor converted here, only forwarded
     * and stored.
     */
    @Override
    public void showUnreadNotifications(Integer value) {
        ShowUnreadNotificationsCommand showUnreadNotificationsCommand = new ShowUnreadNotificationsCommand(value);
        viewCommands.beforeApply(showUnreadNotificationsCommand);

        if (hasNotView()) {
            return;
        }

        for (MenuView v : views) {
            v.showUnreadNotifications(value);
        }

        viewCommands.afterApply(showUnreadNotificationsCommand);
    }

    @Override
    public void navigateToNotifications() {
        NavigateToNotificationsCommand navigateToNotificationsCommand = new NavigateToNotificationsCommand();
        viewCommands.beforeApply(navigateToNotificationsCommand);

        if (hasNotView()) {
            return;
        }

        for (MenuView v : views) {
            v.navigateToNotifications();
        }

        viewCommands.afterApply(navigateToNotificationsCommand);
    }

    /**
     * onStopReason is forwarded as given; a later call replaces the reason waiting in the queue.
     */
    @Override
    public void showCityStopListDialog(String onStopReason) {
        ShowCityStopListDialogCommand showCityStopListDialogCommand = new ShowCityStopListDialogCommand(onStopReason);
        viewCommands.beforeApply(showCityStopListDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (MenuView v : views) {
            v.showCityStopListDialog(onStopReason);
        }

        viewCommands.afterApply(showCityStopListDialogCommand);
    }

    /**
     * The store and the option flag travel together in one command, so replay never pairs a store
     * from one call with a flag from another.
     */
    @Override
    public void showStoreOnStopAlert(StoreOutput store, boolean isShowCHoseOtherStoreOption) {
        ShowStoreOnStopAlertCommand showStoreOnStopAlertCommand = new ShowStoreOnStopAlertCommand(store, isShowCHoseOtherStoreOption);
        viewCommands.beforeApply(showStoreOnStopAlertCommand);

        if (hasNotView()) {
            return;
        }

        for (MenuView v : views) {
            v.showStoreOnStopAlert(store, isShowCHoseOtherStoreOption);
        }

        viewCommands.afterApply(showStoreOnStopAlertCommand);
    }

    @Override
    public void showNoAuthorizationAlert() {
        ShowNoAuthorizationAlertCommand showNoAuthorizationAlertCommand = new ShowNoAuthorizationAlertCommand();
        viewCommands.beforeApply(showNoAuthorizationAlertCommand);

        if (hasNotView()) {
            return;
        }

        for (MenuView v : views) {
            v.showNoAuthorizationAlert();
        }

        viewCommands.afterApply(showNoAuthorizationAlertCommand);
    }

    @Override
    public void showUnreadNotificationsLocal() {
        ShowUnreadNotificationsLocalCommand showUnreadNotificationsLocalCommand = new ShowUnreadNotificationsLocalCommand();
        viewCommands.beforeApply(showUnreadNotificationsLocalCommand);

        if (hasNotView()) {
            return;
        }

        for (MenuView v : views) {
            v.showUnreadNotificationsLocal();
        }

        viewCommands.afterApply(showUnreadNotificationsLocalCommand);
    }

    @Override
    public void goToLogin() {
        GoToLoginCommand goToLoginCommand = new GoToLoginCommand();
        viewCommands.beforeApply(goToLoginCommand);

        if (hasNotView()) {
            return;
        }

        for (MenuView v : views) {
            v.goToLogin();
        }

        viewCommands.afterApply(goToLoginCommand);
    }

    /**
     * The Location passed as distance is kept with the store in one command and forwarded
     * unchanged.
     */
    @Override
    public void showNearestStoreDialog(StoreOutput store, Location distance) {
        ShowNearestStoreDialogCommand showNearestStoreDialogCommand = new ShowNearestStoreDialogCommand(store, distance);
        viewCommands.beforeApply(showNearestStoreDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (MenuView v : views) {
            v.showNearestStoreDialog(store, distance);
        }

        viewCommands.afterApply(showNearestStoreDialogCommand);
    }

    /**
     * isDelivery and nearestTimeMinutes are queued as one pair; only the newest pair is replayed
     * to a later view.
     */
    @Override
    public void showNearestTime(boolean isDelivery, int nearestTimeMinutes) {
        ShowNearestTimeCommand showNearestTimeCommand = new ShowNearestTimeCommand(isDelivery, nearestTimeMinutes);
        viewCommands.beforeApply(showNearestTimeCommand);

        if (hasNotView()) {
            return;
        }

        for (MenuView v : views) {
            v.showNearestTime(isDelivery, nearestTimeMinutes);
        }

        viewCommands.afterApply(showNearestTimeCommand);
    }

/**
 * Snapshot of update's arguments; the tag passed to super matches the method name, and the
 * strategy matches the interface annotation.
 */
public class UpdateCommand extends ViewCommand<MenuView> {
public final boolean isDelivery;
public final String addressText;

UpdateCommand(boolean isDelivery, String addressText){
super("update", AddToEndSingleStrategy.class);
this.isDelivery = isDelivery;
this.addressText = addressText;
}

/**
 * Invoked when the state replays its queue to a view, repeating update with the saved values.
 */
@Override
public void apply(MenuView mvpView) {
        mvpView.update(isDelivery, addressText);
        }
        }

public class BlockDeliveryMethodSwitchCommand extends ViewCommand<MenuView> {
public final boolean block;

BlockDeliveryMethodSwitchCommand(boolean block){
super("blockDeliveryMethodSwitch", AddToEndSingleStrategy.class);
this.block = block;
}

@Override
public void apply(MenuView mvpView) {
        mvpView.blockDeliveryMethodSwitch(block);
        }
        }

/**
 * Argument-free commands like this one only mark that the call happened; their apply simply
 * repeats it.
 */
public class RefreshCommand extends ViewCommand<MenuView> {
RefreshCommand(){
super("refresh", AddToEndSingleStrategy.class);
}

@Override
public void apply(MenuView mvpView) {
        mvpView.refresh();
        }
        }

public class ShowOfferDetailsCommand extends ViewCommand<MenuView> {
public final String offerId;

ShowOfferDetailsCommand(String offerId){
super("showOfferDetails", AddToEndSingleStrategy.class);
this.offerId = offerId;
}

@Override
public void apply(MenuView mvpView) {
        mvpView.showOfferDetails(offerId);
        }
        }

public class ShowPickupShopConfirmationDialogCommand extends ViewCommand<MenuView> {
public final StoreOutput userStore;

ShowPickupShopConfirmationDialogCommand(StoreOutput userStore){
super("showPickupShopConfirmationDialog", AddToEndSingleStrategy.class);
this.userStore = userStore;
}

@Override
public void apply(MenuView mvpView) {
        mvpView.showPickupShopConfirmationDialog(userStore);
        }
        }

public class GoToShopPickerCommand extends ViewCommand<MenuView> {
GoToShopPickerCommand(){
super("goToShopPicker", AddToEndSingleStrategy.class);
}

@Override
public void apply(MenuView mvpView) {
        mvpView.goToShopPicker();
        }
        }

public class ShowAddressesBottomSheetCommand extends ViewCommand<MenuView> {
ShowAddressesBottomSheetCommand(){
super("showAddressesBottomSheet", AddToEndSingleStrategy.class);
}

@Override
public void apply(MenuView mvpView) {
        mvpView.showAddressesBottomSheet();
        }
        }

public class ShowAddEditAddressBottomSheetCommand extends ViewCommand<MenuView> {
ShowAddEditAddressBottomSheetCommand(){
super("showAddEditAddressBottomSheet", AddToEndSingleStrategy.class);
}

@Override
public void apply(MenuView mvpView) {
        mvpView.showAddEditAddressBottomSheet();
        }
        }

/**
 * Holds the Integer exactly as received, null included.
 */
public class ShowUnreadNotificationsCommand extends ViewCommand<MenuView> {
public final Integer value;

ShowUnreadNotificationsCommand(Integer value){
super("showUnreadNotifications", AddToEndSingleStrategy.class);
this.value = value;
}

@Override
public void apply(MenuView mvpView) {
        mvpView.showUnreadNotifications(value);
        }
        }

public class NavigateToNotificationsCommand extends ViewCommand<MenuView> {
NavigateToNotificationsCommand(){
super("navigateToNotifications", AddToEndSingleStrategy.class);
}

@Override
public void apply(MenuView mvpView) {
        mvpView.navigateToNotifications();
        }
        }

public class ShowCityStopListDialogCommand extends ViewCommand<MenuView> {
public final String onStopReason;

ShowCityStopListDialogCommand(String onStopReason){
super("showCityStopListDialog", AddToEndSingleStrategy.class);
this.onStopReason = onStopReason;
}

@Override
public void apply(MenuView mvpView) {
        mvpView.showCityStopListDialog(onStopReason);
        }
        }

/**
 * Both fields are final, so a queued command always replays the exact pair it was built with.
 */
public class ShowStoreOnStopAlertCommand extends ViewCommand<MenuView> {
public final StoreOutput store;
public final boolean isShowCHoseOtherStoreOption;

ShowStoreOnStopAlertCommand(StoreOutput store, boolean isShowCHoseOtherStoreOption){
super("showStoreOnStopAlert", AddToEndSingleStrategy.class);
this.store = store;
this.isShowCHoseOtherStoreOption = isShowCHoseOtherStoreOption;
}

@Override
public void apply(MenuView mvpView) {
        mvpView.showStoreOnStopAlert(store, isShowCHoseOtherStoreOption);
        }
        }

public class ShowNoAuthorizationAlertCommand extends ViewCommand<MenuView> {
ShowNoAuthorizationAlertCommand(){
super("showNoAuthorizationAlert", AddToEndSingleStrategy.class);
}

@Override
public void apply(MenuView mvpView) {
        mvpView.showNoAuthorizationAlert();
        }
        }

public class ShowUnreadNotificationsLocalCommand extends ViewCommand<MenuView> {
ShowUnreadNotificationsLocalCommand(){
super("showUnreadNotificationsLocal", AddToEndSingleStrategy.class);
}

@Override
public void apply(MenuView mvpView) {
        mvpView.showUnreadNotificationsLocal();
        }
        }

public class GoToLoginCommand extends ViewCommand<MenuView> {
GoToLoginCommand(){
super("goToLogin", AddToEndSingleStrategy.class);
}

@Override
public void apply(MenuView mvpView) {
        mvpView.goToLogin();
        }
        }

public class ShowNearestStoreDialogCommand extends ViewCommand<MenuView> {
public final StoreOutput store;
public final Location distance;

ShowNearestStoreDialogCommand(StoreOutput store, Location distance){
super("showNearestStoreDialog", AddToEndSingleStrategy.class);
this.store = store;
this.distance = distance;
}

@Override
public void apply(MenuView mvpView) {
        mvpView.showNearestStoreDialog(store, distance);
        }
        }

/**
 * The minutes value is kept as a primitive int, so replay passes the same number without any
 * rounding or conversion.
 */
public class ShowNearestTimeCommand extends ViewCommand<MenuView> {
public final boolean isDelivery;
public final int nearestTimeMinutes;

ShowNearestTimeCommand(boolean isDelivery, int nearestTimeMinutes){
super("showNearestTime", AddToEndSingleStrategy.class);
this.isDelivery = isDelivery;
this.nearestTimeMinutes = nearestTimeMinutes;
}

@Override
public void apply(MenuView mvpView) {
        mvpView.showNearestTime(isDelivery, nearestTimeMinutes);
        }
        }
        }
