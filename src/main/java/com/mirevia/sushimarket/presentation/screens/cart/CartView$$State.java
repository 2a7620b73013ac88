/*
 * Records each cart-screen instruction as a command object and forwards it to every attached view,
 * so a view that attaches later can still get the remembered instructions. Each CartView method
 * builds its matching inner command and hands it to the command queue through beforeApply. It
 * returns early when no view is attached; otherwise it calls the same method on each attached view
 * and then calls afterApply. Every command is tagged with its method name and uses
 * AddToEndSingleStrategy, under which the queue keeps only the latest command per tag, and each
 * command's apply replays its stored arguments on a view.
 */
package com.mirevia.sushimarket.presentation.screens.cart;

import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.core.schemas.responses.PackagingOutput;
import com.mirevia.sushimarket.data.model.entities.CartProductEntity;
import com.mirevia.sushimarket.presentation.models.Gift;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * The views collection, the viewCommands queue and hasNotView come from MvpViewState; this class
 * only feeds commands into them.
 */
public class CartView$$State extends MvpViewState<CartView> implements CartView {
    public CartView$$State() {
    }

    /**
     * Every method below follows the same steps, so a call made while no view is attached is not
     * lost: the command is already queued and is applied when a view attaches.
     */
    public void showMainLoading(boolean value) {
        CartView$$State.ShowMainLoadingCommand command = new CartView$$State.ShowMainLoadingCommand(value);
        // Under AddToEndSingleStrategy this removes any earlier showMainLoading command and
        // appends this one, so showMainLoading(true) followed by showMainLoading(false) leaves
        // only the false command queued.
        this.viewCommands.beforeApply(command);
        // With no attached view the method ends here and afterApply is skipped; the command queued
        // just above is what a later view receives.
        if (this.hasNotView()) {
            return;
        }

        // Attached views get the call directly with the original argument, not through
        // command.apply.
        for (CartView view : this.views) {
            view.showMainLoading(value);
        }
        // Runs only after every attached view has been updated, and only when at least one view
        // was attached.
        this.viewCommands.afterApply(command);
    }

    public void showLoadingValidateCart(boolean value) {
        // Its tag "showLoadingValidateCart" differs from "showMainLoading", so the two loading
        // flags are remembered independently and neither replaces the other.
        CartView$$State.ShowLoadingValidateCartCommand command = new CartView$$State.ShowLoadingValidateCartCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CartView view : this.views) {
            view.showLoadingValidateCart(value);
        }
        this.viewCommands.afterApply(command);
    }

    public void enableReady(boolean value) {
        // Only the last value passed is kept in the queue, so a view attaching later sees the
        // final enabled state, not the sequence of changes.
        CartView$$State.EnableReadyCommand command = new CartView$$State.EnableReadyCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CartView view : this.views) {
            view.enableReady(value);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The message is stored and forwarded unchanged, including a null message.
     */
    public void showNeedLoginDialog(String message) {
        CartView$$State.ShowNeedLoginDialogCommand command = new CartView$$State.ShowNeedLoginDialogCommand(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CartView view : this.views) {
            view.showNeedLoginDialog(message);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The six lists travel as one command, so a new setItems call replaces all six in the queue at
     * once; they are never replayed separately.
     */
    public void setItems(List<CartProductEntity> products, List<CartProductEntity> notAvailableProducts, List<ProductOutput> additionalProducts, List<Gift.Standard> gifts, List<Gift.Present> presents, List<PackagingOutput> packaging) {
        // The command keeps the list references it was given, not copies, so changes made to those
        // lists after this call appear when the command is replayed.
        CartView$$State.SetItemsCommand command = new CartView$$State.SetItemsCommand(products, notAvailableProducts, additionalProducts, gifts, presents, packaging);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CartView view : this.views) {
            view.setItems(products, notAvailableProducts, additionalProducts, gifts, presents, packaging);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * sum is a boxed Double, so a null sum is queued and forwarded as null.
     */
    public void showSum(Double sum) {
        CartView$$State.ShowSumCommand command = new CartView$$State.ShowSumCommand(sum);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CartView view : this.views) {
            view.showSum(sum);
        }
        this.viewCommands.afterApply(command);
    }

    public void showCartDialog(String message) {
        CartView$$State.ShowCartDialogCommand command = new CartView$$State.ShowCartDialogCommand(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CartView view : this.views) {
            view.showCartDialog(message);
        }
        this.viewCommands.afterApply(command);
    }

    public void showCartDialog(int message) {
        // This int overload uses its own command class but the same "showCartDialog" tag as the
        // String overload, so a call to either drops the queued command of the other and only the
        // most recent dialog call stays.
        CartView$$State.ShowCartDialog1Command command = new CartView$$State.ShowCartDialog1Command(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CartView view : this.views) {
            view.showCartDialog(message);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * With no arguments the command carries no fields; repeated calls still leave a single queued
     * entry.
     */
    public void showEmptyAddressDialog() {
        CartView$$State.ShowEmptyAddressDialogCommand command = new CartView$$State.ShowEmptyAddressDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CartView view : this.views) {
            view.showEmptyAddressDialog();
        }
        this.viewCommands.afterApply(command);
    }

    public void showAdditionalDialog(List<ProductOutput> additionalProducts) {
        // This list is queued under its own tag, independent of the additionalProducts list passed
        // in setItems.
        CartView$$State.ShowAdditionalDialogCommand command = new CartView$$State.ShowAdditionalDialogCommand(additionalProducts);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CartView view : this.views) {
            view.showAdditionalDialog(additionalProducts);
        }
        this.viewCommands.afterApply(command);
    }

    public void showClear(boolean value) {
        CartView$$State.ShowClearCommand command = new CartView$$State.ShowClearCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CartView view : this.views) {
            view.showClear(value);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * showClear(boolean) and showClearCart() have different tags, so each keeps its own latest
     * command in the queue.
     */
    public void showClearCart() {
        CartView$$State.ShowClearCartCommand command = new CartView$$State.ShowClearCartCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CartView view : this.views) {
            view.showClearCart();
        }
        this.viewCommands.afterApply(command);
    }

    public void showDataContainer(boolean value) {
        CartView$$State.ShowDataContainerCommand command = new CartView$$State.ShowDataContainerCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CartView view : this.views) {
            view.showDataContainer(value);
        }
        this.viewCommands.afterApply(command);
    }

    public void showFailLoad(boolean value) {
        CartView$$State.ShowFailLoadCommand command = new CartView$$State.ShowFailLoadCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CartView view : this.views) {
            view.showFailLoad(value);
        }
        this.viewCommands.afterApply(command);
    }

    public void showChangeProducts(Double sum) {
        // Takes a Double like showSum but has its own tag, so it never replaces a queued showSum
        // command.
        CartView$$State.ShowChangeProductsCommand command = new CartView$$State.ShowChangeProductsCommand(sum);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CartView view : this.views) {
            view.showChangeProducts(sum);
        }
        this.viewCommands.afterApply(command);
    }

    public void goToOrdering() {
        // Queued like every other command, so a view attaching after this call also receives
        // goToOrdering when the queue is replayed.
        CartView$$State.GoToOrderingCommand command = new CartView$$State.GoToOrderingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CartView view : this.views) {
            view.goToOrdering();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowMainLoadingCommand extends ViewCommand<CartView> {
        public final boolean show;

        ShowMainLoadingCommand(boolean show) {
            // The first argument is the tag the strategy compares when deciding which queued
            // commands to remove; the second names the strategy class.
            super("showMainLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        /**
         * The queue calls this when replaying the command on a view, for example one that attaches
         * after the original call.
         */
        public void apply(CartView mvpView) {
            mvpView.showMainLoading(this.show);
        }
    }

    public class ShowLoadingValidateCartCommand extends ViewCommand<CartView> {
        public final boolean show;

        ShowLoadingValidateCartCommand(boolean show) {
            super("showLoadingValidateCart", AddToEndSingleStrategy.class);
            this.show = show;
        }

        public void apply(CartView mvpView) {
            mvpView.showLoadingValidateCart(this.show);
        }
    }

    public class EnableReadyCommand extends ViewCommand<CartView> {
        public final boolean enable;

        EnableReadyCommand(boolean enable) {
            super("enableReady", AddToEndSingleStrategy.class);
            this.enable = enable;
        }

        public void apply(CartView mvpView) {
            mvpView.enableReady(this.enable);
        }
    }

    public class ShowNeedLoginDialogCommand extends ViewCommand<CartView> {
        public final String message;

        ShowNeedLoginDialogCommand(String message) {
            super("showNeedLoginDialog", AddToEndSingleStrategy.class);
            this.message = message;
        }

        public void apply(CartView mvpView) {
            mvpView.showNeedLoginDialog(this.message);
        }
    }

    /**
     * Each field is final and set once in the constructor, so a queued command always replays
     * exactly the arguments of the call that created it.
     */
    public class SetItemsCommand extends ViewCommand<CartView> {
        public final List<CartProductEntity> products;
        public final List<CartProductEntity> notAvailableProducts;
        public final List<ProductOutput> additionalProducts;
        public final List<Gift.Standard> gifts;
        public final List<Gift.Present> presents;
        public final List<PackagingOutput> packaging;

        SetItemsCommand(List<CartProductEntity> products, List<CartProductEntity> notAvailableProducts, List<ProductOutput> additionalProducts, List<Gift.Standard> gifts, List<Gift.Present> presents, List<PackagingOutput> packaging) {
            // Tag "setItems" matches only other SetItemsCommand instances, so a newer one replaces
            // the older in the queue.
            super("setItems", AddToEndSingleStrategy.class);
            this.products = products;
            this.notAvailableProducts = notAvailableProducts;
            this.additionalProducts = additionalProducts;
            this.gifts = gifts;
            this.presents = presents;
            this.packaging = packaging;
        }

        public void apply(CartView mvpView) {
            mvpView.setItems(this.products, this.notAvailableProducts, this.additionalProducts, this.gifts, this.presents, this.packaging);
        }
    }

    public class ShowSumCommand extends ViewCommand<CartView> {
        public final Double sum;

        ShowSumCommand(Double sum) {
            super("showSum", AddToEndSingleStrategy.class);
            this.sum = sum;
        }

        public void apply(CartView mvpView) {
            mvpView.showSum(this.sum);
        }
    }

    public class ShowCartDialogCommand extends ViewCommand<CartView> {
        public final String message;

        ShowCartDialogCommand(String message) {
            super("showCartDialog", AddToEndSingleStrategy.class);
            this.message = message;
        }

        public void apply(CartView mvpView) {
            mvpView.showCartDialog(this.message);
        }
    }

    /**
     * Holds the int overload's argument; its tag is the same as ShowCartDialogCommand's.
     */
    public class ShowCartDialog1Command extends ViewCommand<CartView> {
        public final int message;

        ShowCartDialog1Command(int message) {
            super("showCartDialog", AddToEndSingleStrategy.class);
            this.message = message;
        }

        public void apply(CartView mvpView) {
            mvpView.showCartDialog(this.message);
        }
    }

    public class ShowEmptyAddressDialogCommand extends ViewCommand<CartView> {
        /**
         * With no fields, apply simply repeats the call.
         */
        ShowEmptyAddressDialogCommand() {
            super("showEmptyAddressDialog", AddToEndSingleStrategy.class);
        }

        public void apply(CartView mvpView) {
            mvpView.showEmptyAddressDialog();
        }
    }

    public class ShowAdditionalDialogCommand extends ViewCommand<CartView> {
        public final List<ProductOutput> additionalProducts;

        ShowAdditionalDialogCommand(List<ProductOutput> additionalProducts) {
            super("showAdditionalDialog", AddToEndSingleStrategy.class);
            this.additionalProducts = additionalProducts;
        }

        public void apply(CartView mvpView) {
            mvpView.showAdditionalDialog(this.additionalProducts);
        }
    }

    public class ShowClearCommand extends ViewCommand<CartView> {
        public final boolean show;

        ShowClearCommand(boolean show) {
            super("showClear", AddToEndSingleStrategy.class);
            this.show = show;
        }

        public void apply(CartView mvpView) {
            mvpView.showClear(this.show);
        }
    }

    public class ShowClearCartCommand extends ViewCommand<CartView> {
        /**
         * Shares no tag with ShowClearCommand, so both can sit in the queue together.
         */
        ShowClearCartCommand() {
            super("showClearCart", AddToEndSingleStrategy.class);
        }

        public void apply(CartView mvpView) {
            mvpView.showClearCart();
        }
    }

    public class ShowDataContainerCommand extends ViewCommand<CartView> {
        public final boolean show;

        ShowDataContainerCommand(boolean show) {
            super("showDataContainer", AddToEndSingleStrategy.class);
            this.show = show;
        }

        public void apply(CartView mvpView) {
            mvpView.showDataContainer(this.show);
        }
    }

    public class ShowFailLoadCommand extends ViewCommand<CartView> {
        public final boolean show;

        ShowFailLoadCommand(boolean show) {
            super("showFailLoad", AddToEndSingleStrategy.class);
            this.show = show;
        }

        public void apply(CartView mvpView) {
            mvpView.showFailLoad(this.show);
        }
    }

    /**
     * The sum is kept as the same boxed Double reference, null included.
     */
    public class ShowChangeProductsCommand extends ViewCommand<CartView> {
        public final Double sum;

        ShowChangeProductsCommand(Double sum) {
            super("showChangeProducts", AddToEndSingleStrategy.class);
            this.sum = sum;
        }

        public void apply(CartView mvpView) {
            mvpView.showChangeProducts(this.sum);
        }
    }

    public class GoToOrderingCommand extends ViewCommand<CartView> {
        /**
         * The latest goToOrdering command stays queued after it is applied, so it is replayed on
         * each view that attaches later.
         */
        GoToOrderingCommand() {
            super("goToOrdering", AddToEndSingleStrategy.class);
        }

        public void apply(CartView mvpView) {
            mvpView.goToOrdering();
        }
    }
}
