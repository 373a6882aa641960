/*
 * Registration screen: it validates name, phone and email in that order and stops at the first bad
 * field, marking it with an error. When all three pass, it shows a blocking progress dialog and
 * hands the values to RegistrationPresenter. A success reply moves to LoginActivity and shows a
 * toast. A failure reply marks the email or phone field for the two known duplicate messages and
 * otherwise shows a toast. Navigating away clears the task and finishes this activity.
 */
package mnc.apos.android.mvp.registration.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mnc.apos.android.R;
import mnc.apos.android.base.PhoneNumberChecker;
import mnc.apos.android.mvp.login.view.LoginActivity;
import mnc.apos.android.mvp.registration.MVPRegistration;
import mnc.apos.android.mvp.registration.presenter.RegistrationPresenter;

public class RegistrationActivity extends AppCompatActivity implements MVPRegistration.IRegistrationView {

    @BindView(R.id.et_name)
    public MaterialEditText mEtName;
    @BindView(R.id.et_phone_number)
    public MaterialEditText mEtPhoneNumber;
    @BindView(R.id.et_email)
    public MaterialEditText mEtEmail;
    public MVPRegistration.IRegistrationPresenter mPresenter;
    public String email;
    public String phone;
    @BindView(R.id.cl_registration)
    public ConstraintLayout mClRegistration;
    @BindColor(R.color.colorSquash)
    public int mColor;
    private ProgressDialog mProgressDialog;
    public String name;
    private PhoneNumberChecker mPhoneNumberChecker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_register);
        ButterKnife.bind(this);
        mPresenter = new RegistrationPresenter(this);
        mProgressDialog = new ProgressDialog(this, R.style.ProgressDialog);
        // Because the dialog cannot be cancelled, only hideDialog closes it.
        mProgressDialog.setCancelable(false);

    }

    @Override
    public void setupMVP() {

    }

    @Override
    public void showDialog(String message) {
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    @Override
    public void hideDialog() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @OnClick(R.id.tv_footer_login_link)
    public void OnClickLogin() {
        moveActivity(new Intent(this, LoginActivity.class));
    }

    @OnClick(R.id.btn_register)
    public void OnClickRegister() {
        // The name is trimmed before the checks and is sent trimmed. Phone and email are trimmed
        // only for the emptiness test and are sent as typed.
        name = mEtName.getText().toString().trim();
        if (name.isEmpty()) {
            mEtName.setError("Field can not be empty");
        } else {
            char c;
            boolean flag = false;
            // Every character is scanned, and a digit anywhere rejects the name; for example "Ann
            // 2" sets flag at index 4.
            for (int i = 0; i < name.length(); i++) {
                c = name.charAt(i);
                if (Character.isDigit(c)) {
                    flag = true;
                }
            }
            if (flag) {
                mEtName.setError("Name contains number");
            } else {
                phone = mEtPhoneNumber.getText().toString();
                // A new checker is created on each click that reaches this step; the phone rules
                // live in PhoneNumberChecker.
                mPhoneNumberChecker = new PhoneNumberChecker();
                if (phone.trim().isEmpty()) {
                    mEtPhoneNumber.setError("Field can not be empty");
                } else if (!mPhoneNumberChecker.isPhoneNumber(phone)) {
                    mEtPhoneNumber.setError("Not Valid Phone Number");
                } else {
                    email = mEtEmail.getText().toString();
                    if (email.trim().isEmpty()) {
                        mEtEmail.setError("Field can not be empty");
                    } else if (!isEmailValid(email)) {
                        mEtEmail.setError("Not valid email format");

                    } else {
                        showDialog("Wait.....");
                        mPresenter.setData(name, email, phone);
                    }
                }
            }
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

    /**
     * Rejects input made only of letters, and any length outside 6 to 13 characters. For example
     * "12345" fails on length, while "0812345" (7 characters) and "abc123" both pass.
     */
    private boolean isMobileValid(String mobile) {
        if (Pattern.matches("[a-zA-Z]+", mobile)) {
            return false;
        }

        if (mobile.length() < 6 || mobile.length() > 13) {
            return false;
        }
        return true;
    }

    @Override
    public void onSnackBar(String message) {

    }

    @Override
    public Context getAppContext() {
        // Both context getters resolve to the application context: this one delegates to
        // getActivityContext, which returns getApplicationContext.
        return getActivityContext();
    }

    @Override
    public Context getActivityContext() {
        return getApplicationContext();
    }

    @Override
    public void onShowToast(String message) {
        hideDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void moveActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
        onFinish();
    }

    @Override
    public void onRegistrationSuccess() {
        // Navigation starts and this activity finishes before the toast is shown. By then the
        // dialog is already dismissed, so the hideDialog inside onShowToast does nothing.
        hideDialog();
        moveActivity(new Intent(this, LoginActivity.class));
        onShowToast("Registration Success");
    }

    @Override
    public void onRegistrationFailed(String message) {
        hideDialog();
        // A switch on a String matches exact, case-sensitive text, and a null message throws
        // NullPointerException here. Only the two listed messages target a field; any other
        // message goes to a toast.
        switch (message){
            case "Duplicate email":
                mEtEmail.setError(message);
                break;
            case "Duplicate phone number":
                mEtPhoneNumber.setError(message);
                break;
            default:
                onShowToast(message);
                break;
        }
    }

    @Override
    public void onFinish() {
        finish();
    }
}
