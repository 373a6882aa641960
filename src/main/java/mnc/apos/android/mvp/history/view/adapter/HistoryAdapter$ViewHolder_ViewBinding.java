/*
 * Looks up the history row's image and date views inside an inflated row view and assigns them to
 * the view holder's fields, then clears those fields again on unbind. Each lookup is required, so
 * a row layout missing either id fails when the holder is built instead of leaving a null field.
 */
package mnc.apos.android.mvp.history.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mnc.apos.android.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ViewHolder target;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'mIvHistory'", ImageView.class);
    target.mTvHistoryDate = Utils.findRequiredViewAsType(source, R.id.tv_history_date, "field 'mTvHistoryDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHistory = null;
    target.mTvHistoryDate = null;
  }
}
