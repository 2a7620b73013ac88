/*
 * Supplies the Moxy presenter fields for OrdersHistoryActivity. There is a single field, whose
 * binder creates a new OrdersHistoryPresenter and stores it in the activity's
 * mOrdersHistoryPresenter field.
 */
package com.mirevia.sushimarket.screens.ordershistory;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OrdersHistoryActivity$$PresentersBinder extends PresenterBinder<OrdersHistoryActivity> {
  @Override
  public List<PresenterField<? super OrdersHistoryActivity>> getPresenterFields() {
    // The list has capacity 1 because the activity has one @InjectPresenter field.
    List<PresenterField<? super OrdersHistoryActivity>> list = new ArrayList<PresenterField<? super OrdersHistoryActivity>>(1);
    list.add(new MOrdersHistoryPresenterBinder());
    return list;
  }

  public class MOrdersHistoryPresenterBinder extends PresenterField<OrdersHistoryActivity> {
    public MOrdersHistoryPresenterBinder() {
      // The tag is the name of the target field. The class lets Moxy identify which presenter type
      // this field holds.
      super("mOrdersHistoryPresenter", null, OrdersHistoryPresenter.class);
    }

    @Override
    public void bind(OrdersHistoryActivity target, MvpPresenter presenter) {
      // The cast holds because providePresenter below always returns an OrdersHistoryPresenter.
      target.mOrdersHistoryPresenter = (OrdersHistoryPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(OrdersHistoryActivity delegateTarget) {
      return new OrdersHistoryPresenter();
    }
  }
}
