/*
 * Binds the photo view and the tag list of UploadPhotoActivity and wires the upload button to
 * OnClickUpload through a debouncing listener. Because the constructor takes UploadPhotoActivity,
 * it serves any subclass as well. unbind undoes all of it once and throws on a second call.
 */
package mnc.apos.android.mvp.upload.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mnc.apos.android.R;

/**
 * Written by hand in the form of the generated bindings, which ButterKnife.bind finds by name; it
 * binds CameraPhotoActivity too, through its superclass.
 */
public class UploadPhotoActivity_ViewBinding implements Unbinder {
  private UploadPhotoActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View btnUpload;

  @UiThread
  public UploadPhotoActivity_ViewBinding(final UploadPhotoActivity target, View source) {
    this.target = target;

    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
    btnUpload = Utils.findRequiredView(source, R.id.btn_upload, "method 'OnClickUpload'");
    // ButterKnife's debouncing listener ignores further clicks until a post to the main thread
    // enables them again, so a quick second tap does not start a second upload.
    btnUpload.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickUpload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;
    target.mRvTag = null;

    // The listener reaches the activity through the captured target, so it is removed here as
    // well.
    btnUpload.setOnClickListener(null);
    btnUpload = null;
  }
}
