/*
 * Declares the contract between the registration screen and its presenter: the presenter takes
 * name, email and phone, and the view receives success, failure and navigation callbacks.
 */
package mnc.apos.android.mvp.registration;

import android.content.Intent;

import mnc.apos.android.base.BaseView;

public interface MVPRegistration {
    interface IRegistrationView extends BaseView {

        void setupMVP();
        void moveActivity(Intent intent);
        void onRegistrationSuccess();
        void onRegistrationFailed(String message);
        void onFinish();
    }

    interface IRegistrationPresenter {
        void setData(String name, String email, String phone);
    }
}
