/*
 * Binds IndexActivity's list view plus its three menu icons and three menu titles from resources.
 * The one-argument constructor searches the activity's whole window decor view, so it only finds
 * rv_index after setContentView has put that layout in place. unbind clears only the list view
 * reference; the icons and titles stay assigned.
 */
package mnc.apos.android.mvp.index;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mnc.apos.android.R;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    this.target = target;

    target.mRvIndex = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'mRvIndex'", RecyclerView.class);
    Context context = source.getContext();
    // The titles come from the source view's context resources, which are the same strings the
    // activity later compares tapped titles against.
    Resources res = context.getResources();
    target.mDrawCamera = ContextCompat.getDrawable(context, R.drawable.ic_camera);
    target.mDrawUpload = ContextCompat.getDrawable(context, R.drawable.ic_upload);
    target.mDrawHistory = ContextCompat.getDrawable(context, R.drawable.ic_history);
    target.mCamera = res.getString(R.string.camera);
    target.mUpload = res.getString(R.string.upload);
    target.mHistory = res.getString(R.string.history);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivity target = this.target;
    // Throws if unbind runs twice, since the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvIndex = null;
  }
}
