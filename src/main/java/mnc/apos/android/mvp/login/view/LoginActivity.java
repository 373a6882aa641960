/*
 * Login screen: it reads an email, checks it locally, shows a blocking progress dialog and hands
 * the email to LoginPresenter. The presenter answers through loginSuccess, loginFailed or
 * onShowToast, and each of these closes the dialog. On success the token is stored in LoginSession
 * before the screen switches to IndexActivity. Navigating away in either direction clears the task
 * and finishes this activity.
 */
package mnc.apos.android.mvp.login.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mnc.apos.android.R;
import mnc.apos.android.base.LoginSession;
import mnc.apos.android.mvp.index.IndexActivity;
import mnc.apos.android.mvp.login.MVPLogin;
import mnc.apos.android.mvp.login.presenter.LoginPresenter;
import mnc.apos.android.mvp.registration.view.RegistrationActivity;

public class LoginActivity extends AppCompatActivity implements MVPLogin.ILoginView {


    public LoginActivity() {
    }

    private static final String TAG = "LoginActivity.class";
    private MVPLogin.ILoginPresenter mPresenter;
    public String email;
    private ProgressDialog mProgressDialog;
    private LoginSession mSession;

    @BindView(R.id.et_email)
    public MaterialEditText mEtEmail;

    @Override
    public void setupMVP() {

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_login);
        // Binding must run before mEtEmail is used. The dialog and presenter are then created, so
        // both exist before the login button can trigger OnClickLogin.
        ButterKnife.bind(this);
        mSession = new LoginSession(this);
        mProgressDialog = new ProgressDialog(this, R.style.ProgressDialog);
        // Because the dialog cannot be cancelled, only hideDialog closes it.
        mProgressDialog.setCancelable(false);
        mPresenter = new LoginPresenter(this);

    }

    @Override
    public void showDialog(String message) {
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    @Override
    public void hideDialog() {
        // The guard makes repeated calls harmless; loginFailed calls this and then onShowToast
        // calls it again.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void setDataLogin() {
    }


    @OnClick(R.id.btn_login)
    public void OnClickLogin() {
        email = mEtEmail.getText().toString();
        // Whitespace-only input counts as empty, but the untrimmed text is what gets validated and
        // sent.
        if (email.trim().isEmpty()) {
            mEtEmail.setError("Field can not be empty");
        } else if (!isEmailValid(email)) {
            mEtEmail.setError("Not valid email format");
        } else {
            showDialog("Wait.....");
            mPresenter.onDataLogin(email);
        }
    }

    public static boolean isEmailValid(String email) {
        String regExpn =
                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";

        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(regExpn, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);

        return matcher.matches();
    }

    @OnClick(R.id.tv_footer_join_link)
    public void OnClickJoin() {

        moveActivity(new Intent(this, RegistrationActivity.class));
    }

    @Override
    public Context getAppContext() {
        return null;
    }

    @Override
    public Context getActivityContext() {
        return null;
    }

    @Override
    public void onSnackBar(String message) {

    }

    @Override
    public void onShowToast(String message) {
        hideDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void moveActivity(Intent intent) {
        // NEW_TASK with CLEAR_TASK drops every activity in the current task, so Back cannot return
        // here; onFinish then finishes this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
        onFinish();
    }

    @Override
    public void loginSuccess(String token) {
        hideDialog();
        // The token is saved before navigating, because moveActivity finishes this activity.
        mSession.saveToken(token);
        moveActivity(new Intent(this, IndexActivity.class));
    }

    @Override
    public void loginFailed(String message) {
        hideDialog();
        onShowToast(message);
    }

    @Override
    public void onFinish() {
        finish();
    }
}
