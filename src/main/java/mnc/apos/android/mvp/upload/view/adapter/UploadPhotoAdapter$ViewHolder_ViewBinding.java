/*
 * Binds the adapter's row holder to its tag TextView and clears that binding again. The
 * constructor looks up the required view by id in the inflated row and keeps the holder. unbind
 * then nulls both the field and the holder reference.
 */
package mnc.apos.android.mvp.upload.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mnc.apos.android.R;

public class UploadPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadPhotoAdapter.ViewHolder target;

  @UiThread
  public UploadPhotoAdapter$ViewHolder_ViewBinding(UploadPhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag_upload, "field 'mTvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPhotoAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTag = null;
  }
}
