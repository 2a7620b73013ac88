/*
 * Forwards each CartView call from CartPresenter to the attached cart screens and keeps a record
 * of it for replay. Each method wraps its arguments in a command, passes it to
 * viewCommands.beforeApply, stops if no view is attached, otherwise calls the same method on every
 * attached view, and then calls afterApply. All commands use AddToEndSingleStrategy: for each
 * command class the queue keeps only the latest call, moved to the end, so a view that attaches
 * later receives those calls in the order they were last made.
 */
package com.mirevia.sushimarket.screens.cart;

import com.mirevia.sushimarket.core.schemas.GiftOutput;
import com.mirevia.sushimarket.core.schemas.OrderItemOutput;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.screens.cart.models.Gift;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Records each call as a command and passes it on to attached views. Kept commands are replayed
 * when a view attaches.
 */
public class CartView$$State extends MvpViewState<CartView> implements CartView {
  @Override
  public void showLoading(boolean isLoading) {
    // The command is built before any view check, so the call is remembered even while the screen
    // is detached.
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(isLoading);
    viewCommands.beforeApply(showLoadingCommand);

    // Returning here also skips afterApply; the queued command runs when a view attaches.
    if (hasNotView()) return;

    // Several screens can be attached at once; each gets the call directly here, not through the
    // command.
    for (CartView view : views) {
      view.showLoading(isLoading);
    }

    // afterApply comes only after every attached view has handled the call.
    viewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public void enableReady(boolean isBasketEmpty) {
    // Replay keeps only the last value: enableReady(true) followed by enableReady(false) leaves
    // one command holding false.
    EnableReadyCommand enableReadyCommand = new EnableReadyCommand(isBasketEmpty);
    viewCommands.beforeApply(enableReadyCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.enableReady(isBasketEmpty);
    }

    viewCommands.afterApply(enableReadyCommand);
  }

  @Override
  public void setBasketEmpty(boolean isEmpty) {
    // setBasketEmpty has its own command class, so its last value is kept next to enableReady's
    // rather than replacing it.
    SetBasketEmptyCommand setBasketEmptyCommand = new SetBasketEmptyCommand(isEmpty);
    viewCommands.beforeApply(setBasketEmptyCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.setBasketEmpty(isEmpty);
    }

    viewCommands.afterApply(setBasketEmptyCommand);
  }

  @Override
  public void setProducts(ProductOutput[] products) {
    // The array reference is stored as it is, not copied, so later changes to that array also show
    // up when the command is replayed.
    SetProductsCommand setProductsCommand = new SetProductsCommand(products);
    viewCommands.beforeApply(setProductsCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.setProducts(products);
    }

    viewCommands.afterApply(setProductsCommand);
  }

  @Override
  public void setAdditionalProducts(ProductOutput[] products) {
    // This uses a different command class from setProducts, so the main and additional product
    // lists are each kept once and never replace each other.
    SetAdditionalProductsCommand setAdditionalProductsCommand = new SetAdditionalProductsCommand(products);
    viewCommands.beforeApply(setAdditionalProductsCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.setAdditionalProducts(products);
    }

    viewCommands.afterApply(setAdditionalProductsCommand);
  }

  @Override
  public void setGiftProducts(List<Gift> gifts) {
    // A new gift list replaces only the previous setGiftProducts call; the product and packaging
    // commands stay in the queue beside it.
    SetGiftProductsCommand setGiftProductsCommand = new SetGiftProductsCommand(gifts);
    viewCommands.beforeApply(setGiftProductsCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.setGiftProducts(gifts);
    }

    viewCommands.afterApply(setGiftProductsCommand);
  }

  @Override
  public void setPackagingItems(OrderItemOutput[] items) {
    // The packaging items are queued the same way as products: only the latest array is kept, by
    // reference.
    SetPackagingItemsCommand setPackagingItemsCommand = new SetPackagingItemsCommand(items);
    viewCommands.beforeApply(setPackagingItemsCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.setPackagingItems(items);
    }

    viewCommands.afterApply(setPackagingItemsCommand);
  }

  @Override
  public void showSum(Double sum) {
    // sum is a boxed Double, so null can arrive; it is stored and passed on unchecked.
    ShowSumCommand showSumCommand = new ShowSumCommand(sum);
    viewCommands.beforeApply(showSumCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.showSum(sum);
    }

    viewCommands.afterApply(showSumCommand);
  }

  @Override
  public void showCartDialog(String message) {
    // The text version of the cart dialog; its command is separate from the resource id version
    // below.
    ShowCartDialogCommand showCartDialogCommand = new ShowCartDialogCommand(message);
    viewCommands.beforeApply(showCartDialogCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.showCartDialog(message);
    }

    viewCommands.afterApply(showCartDialogCommand);
  }

  @Override
  public void showCartDialog(int resId) {
    // ShowCartDialog1Command is its own class, so a text dialog and a resource dialog are each
    // kept in the queue even though both commands carry the tag showCartDialog.
    ShowCartDialog1Command showCartDialog1Command = new ShowCartDialog1Command(resId);
    viewCommands.beforeApply(showCartDialog1Command);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.showCartDialog(resId);
    }

    viewCommands.afterApply(showCartDialog1Command);
  }

  @Override
  public void showAdditionalDialog(List<ProductOutput> products) {
    // The list is held by reference in the command, like the arrays above.
    ShowAdditionalDialogCommand showAdditionalDialogCommand = new ShowAdditionalDialogCommand(products);
    viewCommands.beforeApply(showAdditionalDialogCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.showAdditionalDialog(products);
    }

    viewCommands.afterApply(showAdditionalDialogCommand);
  }

  @Override
  public void hideCartDialog() {
    // hideCartDialog does not remove the show commands. The calls show, hide, show leave the queue
    // as hide then show, so a newly attached view closes and then reopens the dialog. After show
    // then hide, replay opens it and then closes it.
    HideCartDialogCommand hideCartDialogCommand = new HideCartDialogCommand();
    viewCommands.beforeApply(hideCartDialogCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.hideCartDialog();
    }

    viewCommands.afterApply(hideCartDialogCommand);
  }

  @Override
  public void showDelete(boolean isContain) {
    // Only the last isContain value is replayed to a view that attaches later.
    ShowDeleteCommand showDeleteCommand = new ShowDeleteCommand(isContain);
    viewCommands.beforeApply(showDeleteCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.showDelete(isContain);
    }

    viewCommands.afterApply(showDeleteCommand);
  }

  @Override
  public void showClearBasket() {
    // A command without arguments is still kept: however often showClearBasket is called, a view
    // attaching later gets it once.
    ShowClearBasketCommand showClearBasketCommand = new ShowClearBasketCommand();
    viewCommands.beforeApply(showClearBasketCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.showClearBasket();
    }

    viewCommands.afterApply(showClearBasketCommand);
  }

  @Override
  public void showDataContainer(boolean isShow) {
    // showDataContainer and showFailLoad are kept separately, and replay runs them in the order of
    // their last calls; for example, fail then container means the container call comes last.
    ShowDataContainerCommand showDataContainerCommand = new ShowDataContainerCommand(isShow);
    viewCommands.beforeApply(showDataContainerCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.showDataContainer(isShow);
    }

    viewCommands.afterApply(showDataContainerCommand);
  }

  @Override
  public void showFailLoad(boolean isShow) {
    // The failure flag is queued the same way; calling it again with false replaces a stored true.
    ShowFailLoadCommand showFailLoadCommand = new ShowFailLoadCommand(isShow);
    viewCommands.beforeApply(showFailLoadCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.showFailLoad(isShow);
    }

    viewCommands.afterApply(showFailLoadCommand);
  }

  @Override
  public void showChangeProducts(Double sum) {
    // This has the same argument type as showSum but not the same command, so the two sums are
    // replayed independently.
    ShowChangeProductsCommand showChangeProductsCommand = new ShowChangeProductsCommand(sum);
    viewCommands.beforeApply(showChangeProductsCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.showChangeProducts(sum);
    }

    viewCommands.afterApply(showChangeProductsCommand);
  }

  @Override
  public void showGiftDialog(GiftOutput item) {
    // The gift item reference is kept until the next showGiftDialog call replaces it.
    ShowGiftDialogCommand showGiftDialogCommand = new ShowGiftDialogCommand(item);
    viewCommands.beforeApply(showGiftDialogCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.showGiftDialog(item);
    }

    viewCommands.afterApply(showGiftDialogCommand);
  }

  @Override
  public void goToOrdering() {
    GoToOrderingCommand goToOrderingCommand = new GoToOrderingCommand();
    viewCommands.beforeApply(goToOrderingCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.goToOrdering();
    }

    viewCommands.afterApply(goToOrderingCommand);
  }

  @Override
  public void showCityStopListDialog(String message) {
    // The city and store stop-list dialogs use different commands, so one does not replace the
    // other in the queue.
    ShowCityStopListDialogCommand showCityStopListDialogCommand = new ShowCityStopListDialogCommand(message);
    viewCommands.beforeApply(showCityStopListDialogCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.showCityStopListDialog(message);
    }

    viewCommands.afterApply(showCityStopListDialogCommand);
  }

  @Override
  public void showStoreStopListDialog(String message, boolean determinedStore) {
    // Both arguments travel in one command, so a later call replaces them together.
    ShowStoreStopListDialogCommand showStoreStopListDialogCommand = new ShowStoreStopListDialogCommand(message, determinedStore);
    viewCommands.beforeApply(showStoreStopListDialogCommand);

    if (hasNotView()) return;

    for (CartView view : views) {
      view.showStoreStopListDialog(message, determinedStore);
    }

    viewCommands.afterApply(showStoreStopListDialogCommand);
  }

  /**
   * The command keeps the call's arguments in final fields so the queue can repeat the same call
   * on a view that attaches later.
   */
  public class ShowLoadingCommand extends ViewCommand<CartView> {
    public final boolean isLoading;

    ShowLoadingCommand(boolean isLoading) {
      // The first argument is the tag naming the method; the strategy class decides how the queue
      // stores this command.
      super("showLoading", AddToEndSingleStrategy.class);
      this.isLoading = isLoading;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.showLoading(isLoading);
    }
  }

  public class EnableReadyCommand extends ViewCommand<CartView> {
    /**
     * Final fields fix the stored value once the command is built; a replay always uses the value
     * from the original call.
     */
    public final boolean isBasketEmpty;

    EnableReadyCommand(boolean isBasketEmpty) {
      super("enableReady", AddToEndSingleStrategy.class);
      this.isBasketEmpty = isBasketEmpty;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.enableReady(isBasketEmpty);
    }
  }

  public class SetBasketEmptyCommand extends ViewCommand<CartView> {
    public final boolean isEmpty;

    SetBasketEmptyCommand(boolean isEmpty) {
      super("setBasketEmpty", AddToEndSingleStrategy.class);
      this.isEmpty = isEmpty;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.setBasketEmpty(isEmpty);
    }
  }

  public class SetProductsCommand extends ViewCommand<CartView> {
    public final ProductOutput[] products;

    SetProductsCommand(ProductOutput[] products) {
      super("setProducts", AddToEndSingleStrategy.class);
      this.products = products;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.setProducts(products);
    }
  }

  public class SetAdditionalProductsCommand extends ViewCommand<CartView> {
    public final ProductOutput[] products;

    SetAdditionalProductsCommand(ProductOutput[] products) {
      super("setAdditionalProducts", AddToEndSingleStrategy.class);
      this.products = products;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.setAdditionalProducts(products);
    }
  }

  public class SetGiftProductsCommand extends ViewCommand<CartView> {
    public final List<Gift> gifts;

    SetGiftProductsCommand(List<Gift> gifts) {
      super("setGiftProducts", AddToEndSingleStrategy.class);
      this.gifts = gifts;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.setGiftProducts(gifts);
    }
  }

  public class SetPackagingItemsCommand extends ViewCommand<CartView> {
    public final OrderItemOutput[] items;

    SetPackagingItemsCommand(OrderItemOutput[] items) {
      super("setPackagingItems", AddToEndSingleStrategy.class);
      this.items = items;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.setPackagingItems(items);
    }
  }

  public class ShowSumCommand extends ViewCommand<CartView> {
    public final Double sum;

    ShowSumCommand(Double sum) {
      super("showSum", AddToEndSingleStrategy.class);
      this.sum = sum;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.showSum(sum);
    }
  }

  public class ShowCartDialogCommand extends ViewCommand<CartView> {
    public final String message;

    ShowCartDialogCommand(String message) {
      super("showCartDialog", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.showCartDialog(message);
    }
  }

  /**
   * Same tag as ShowCartDialogCommand but a different class, so the two do not replace each other.
   */
  public class ShowCartDialog1Command extends ViewCommand<CartView> {
    public final int resId;

    ShowCartDialog1Command(int resId) {
      super("showCartDialog", AddToEndSingleStrategy.class);
      this.resId = resId;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.showCartDialog(resId);
    }
  }

  public class ShowAdditionalDialogCommand extends ViewCommand<CartView> {
    public final List<ProductOutput> products;

    ShowAdditionalDialogCommand(List<ProductOutput> products) {
      super("showAdditionalDialog", AddToEndSingleStrategy.class);
      this.products = products;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.showAdditionalDialog(products);
    }
  }

  /**
   * There are no fields; apply only repeats the call.
   */
  public class HideCartDialogCommand extends ViewCommand<CartView> {
    HideCartDialogCommand() {
      super("hideCartDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.hideCartDialog();
    }
  }

  public class ShowDeleteCommand extends ViewCommand<CartView> {
    public final boolean isContain;

    ShowDeleteCommand(boolean isContain) {
      super("showDelete", AddToEndSingleStrategy.class);
      this.isContain = isContain;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.showDelete(isContain);
    }
  }

  public class ShowClearBasketCommand extends ViewCommand<CartView> {
    ShowClearBasketCommand() {
      super("showClearBasket", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.showClearBasket();
    }
  }

  public class ShowDataContainerCommand extends ViewCommand<CartView> {
    public final boolean isShow;

    ShowDataContainerCommand(boolean isShow) {
      super("showDataContainer", AddToEndSingleStrategy.class);
      this.isShow = isShow;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.showDataContainer(isShow);
    }
  }

  public class ShowFailLoadCommand extends ViewCommand<CartView> {
    public final boolean isShow;

    ShowFailLoadCommand(boolean isShow) {
      super("showFailLoad", AddToEndSingleStrategy.class);
      this.isShow = isShow;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.showFailLoad(isShow);
    }
  }

  public class ShowChangeProductsCommand extends ViewCommand<CartView> {
    public final Double sum;

    ShowChangeProductsCommand(Double sum) {
      super("showChangeProducts", AddToEndSingleStrategy.class);
      this.sum = sum;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.showChangeProducts(sum);
    }
  }

  public class ShowGiftDialogCommand extends ViewCommand<CartView> {
    public final GiftOutput item;

    ShowGiftDialogCommand(GiftOutput item) {
      super("showGiftDialog", AddToEndSingleStrategy.class);
      this.item = item;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.showGiftDialog(item);
    }
  }

  public class GoToOrderingCommand extends ViewCommand<CartView> {
    GoToOrderingCommand() {
      super("goToOrdering", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.goToOrdering();
    }
  }

  public class ShowCityStopListDialogCommand extends ViewCommand<CartView> {
    public final String message;

    ShowCityStopListDialogCommand(String message) {
      super("showCityStopListDialog", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.showCityStopListDialog(message);
    }
  }

  /**
   * Replay passes the message and the flag exactly as they were given together.
   */
  public class ShowStoreStopListDialogCommand extends ViewCommand<CartView> {
    public final String message;
    public final boolean determinedStore;

    ShowStoreStopListDialogCommand(String message, boolean determinedStore) {
      super("showStoreStopListDialog", AddToEndSingleStrategy.class);
      this.message = message;
      this.determinedStore = determinedStore;
    }

    @Override
    public void apply(CartView mvpView) {
      mvpView.showStoreStopListDialog(message, determinedStore);
    }
  }
}
