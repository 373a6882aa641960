/*
 * Binds HistoryActivity.mRvHistory to the view R.id.rv_history and fails at bind time if that view
 * is missing or is not a RecyclerView. unbind clears the field and drops the activity, and a
 * second unbind throws IllegalStateException.
 */
package mnc.apos.android.mvp.history.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mnc.apos.android.R;

/**
 * Written by hand in the form of the generated bindings, which ButterKnife.bind finds by name.
 */
public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so the null check above catches any later call.
    this.target = null;

    target.mRvHistory = null;
  }
}
