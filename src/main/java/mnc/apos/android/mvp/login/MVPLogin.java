/*
 * Declares the contract between the login screen and its presenter: the presenter takes an email,
 * and the view receives success, failure and navigation callbacks.
 */
package mnc.apos.android.mvp.login;

import android.content.Intent;

import mnc.apos.android.base.BaseView;

public interface MVPLogin {
    interface ILoginView extends BaseView {
        void moveActivity(Intent intent);

        void loginSuccess(String token);

        void loginFailed(String message);

        void onFinish();

        void setupMVP();

        void setDataLogin();
    }

    interface ILoginPresenter {
        void onDataLogin(String email);
    }
}
