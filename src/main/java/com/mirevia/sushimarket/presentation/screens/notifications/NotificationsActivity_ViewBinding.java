/*
 * Looks up NotificationsActivity's top bar, list, progress, empty-state and error views by id,
 * stores them in its fields, and nulls them on unbind. The one-argument constructor searches the
 * window's decor view, so the content view must be set first. A missing id, or a top bar or list
 * of the wrong class, fails with an exception that names the field. A second unbind throws because
 * the target has already been cleared.
 */
package com.mirevia.sushimarket.presentation.screens.notifications;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.TopBarView;

public class NotificationsActivity_ViewBinding implements Unbinder {
  private NotificationsActivity target;

  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notificationsRecycler, "field 'recyclerView'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress_bar, "field 'progress'");
    target.emptyState = Utils.findRequiredView(source, R.id.empty_state, "field 'emptyState'");
    target.failToLoad = Utils.findRequiredView(source, R.id.fail_to_load, "field 'failToLoad'");
  }

  @Override
  public void unbind() {
    NotificationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
    target.progress = null;
    target.emptyState = null;
    target.failToLoad = null;
  }
}
