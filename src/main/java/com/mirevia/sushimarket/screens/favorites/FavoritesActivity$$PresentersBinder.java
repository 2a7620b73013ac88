/*
 * Tells Moxy how to supply the activity's single presenter. getPresenterFields returns one field
 * descriptor, which creates a FavoritesPresenter and writes it into the activity's
 * mFavoritesPresenter field.
 */
package com.mirevia.sushimarket.screens.favorites;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FavoritesActivity$$PresentersBinder extends PresenterBinder<FavoritesActivity> {
  @Override
  @NonNull
  public List<PresenterField<? super FavoritesActivity>> getPresenterFields() {
    List<PresenterField<? super FavoritesActivity>> presenters = new ArrayList<>(1);
    presenters.add(new MFavoritesPresenterBinder());
    return presenters;
  }

  public class MFavoritesPresenterBinder extends PresenterField<FavoritesActivity> {
    public MFavoritesPresenterBinder(
        ) {
      // The arguments are the target field name, a null tag and the presenter class; the name must
      // match the field that bind assigns.
      super("mFavoritesPresenter", null, FavoritesPresenter.class);
    }

    @Override
    public void bind(@NonNull FavoritesActivity target, @NonNull MvpPresenter presenter) {
      target.mFavoritesPresenter = (FavoritesPresenter) presenter;
    }

    @Override
    @NonNull
    public MvpPresenter<?> providePresenter(@NonNull FavoritesActivity target) {
      return new FavoritesPresenter();
    }
  }
}
