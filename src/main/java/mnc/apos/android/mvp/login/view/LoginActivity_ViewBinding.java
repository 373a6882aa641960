/*
 * Wires LoginActivity to its layout. It looks up the email field and the two clickable views,
 * assigns the field, and attaches debounced click listeners that call OnClickLogin and
 * OnClickJoin. unbind reverses this once, clearing the field, the listeners and the stored views;
 * a second call throws.
 */
package mnc.apos.android.mvp.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import mnc.apos.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLogin;

  private View tvFooterJoinLink;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The search starts at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'OnClickLogin'");
    btnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_footer_join_link, "method 'OnClickJoin'");
    tvFooterJoinLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickJoin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEmail = null;

    btnLogin.setOnClickListener(null);
    btnLogin = null;
    tvFooterJoinLink.setOnClickListener(null);
    tvFooterJoinLink = null;
  }
}
