/*
 * Tells Moxy that PromoActivity holds one presenter field, mPromoPresenter. Moxy uses
 * providePresenter to create a PromoPresenter for that field and bind to store it in the activity.
 */
package com.mirevia.sushimarket.screens.promo;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PromoActivity$$PresentersBinder extends PresenterBinder<PromoActivity> {
  @Override public List<PresenterField<? super PromoActivity>> getPresenterFields() {
    // The list is sized for the single binder it ever holds.
    return new ArrayList<PresenterField<? super PromoActivity>>(1) {
        {
          add(new MPromoPresenterBinder());
        }
      };
  }

  /**
   * Presenter binder for field: mPromoPresenter
   */
  public class MPromoPresenterBinder extends PresenterField<PromoActivity> {
    public MPromoPresenterBinder() {
      super("mPromoPresenter", null, PromoPresenter.class);
    }

    @Override public void bind(PromoActivity target, MvpPresenter presenter) {
      // The cast depends on the presenter having come from providePresenter below. bind writes the
      // field directly, which is why mPromoPresenter in PromoActivity is not private.
      target.mPromoPresenter = (PromoPresenter) presenter;
    }

    @Override public MvpPresenter<?> providePresenter(PromoActivity delegate) {
      return new PromoPresenter();
    }
  }
}
