/*
 * Binds the activity's four views by id into its fields, on top of the base activity binding, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the lookup
 * root. The findRequired lookups throw at bind time when the layout lacks an id, rather than
 * leaving a field null.
 */
package com.mirevia.sushimarket.screens.notifications;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.screens.base.BaseActivity_ViewBinding;

public class NotificationsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NotificationsActivity target;

  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notificationsRecycler, "field 'recyclerView'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress_bar, "field 'progress'");
    target.emptyState = Utils.findRequiredView(source, R.id.empty_state, "field 'emptyState'");
    target.failToLoad = Utils.findRequiredView(source, R.id.fail_to_load, "field 'failToLoad'");
  }

  @Override
  public void unbind() {
    NotificationsActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progress = null;
    target.emptyState = null;
    target.failToLoad = null;

    // The base unbind runs only after this class has cleared its own fields.
    super.unbind();
  }
}
