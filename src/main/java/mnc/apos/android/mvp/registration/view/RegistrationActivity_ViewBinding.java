/*
 * Wires RegistrationActivity to its layout. It assigns the name, phone, email and container views,
 * attaches debounced click listeners that call OnClickLogin and OnClickRegister, and resolves the
 * squash color into mColor. unbind reverses the view and listener work once; calling it again
 * throws because target is already null.
 */
package mnc.apos.android.mvp.registration.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import mnc.apos.android.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  private View tvFooterLoginLink;

  private View btnRegister;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // The search starts at the window's decor view, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", MaterialEditText.class);
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", MaterialEditText.class);
    // Each required lookup fails with the given field description if the view is absent, so the
    // layout must contain all four ids.
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", MaterialEditText.class);
    target.mClRegistration = Utils.findRequiredViewAsType(source, R.id.cl_registration, "field 'mClRegistration'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_footer_login_link, "method 'OnClickLogin'");
    tvFooterLoginLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'OnClickRegister'");
    btnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickRegister();
      }
    });
    // The color is read through the source view's context, so it follows that context's resources
    // and theme.
    Context context = source.getContext();
    target.mColor = ContextCompat.getColor(context, R.color.colorSquash);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhoneNumber = null;
    target.mEtEmail = null;
    // mColor holds a primitive copy of the color, so unbind leaves it as it is.
    target.mClRegistration = null;

    tvFooterLoginLink.setOnClickListener(null);
    tvFooterLoginLink = null;
    btnRegister.setOnClickListener(null);
    btnRegister = null;
  }
}
