/*
 * Posts the name, email and phone from the registration form and routes the reply back to the
 * view. The request runs on a new background thread, and callbacks arrive on the Android main
 * thread. Status code 200 calls onRegistrationSuccess. Any other code passes the server's client
 * message to onRegistrationFailed, where the view matches it against known duplicate messages. I/O
 * errors and other errors both end in a toast with a fixed text.
 */
package mnc.apos.android.mvp.registration.presenter;

import android.util.Log;

import java.io.IOException;

import mnc.apos.android.api.respons.WrapperRegistration;
import mnc.apos.android.base.BasePresenter;
import mnc.apos.android.mvp.registration.MVPRegistration;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistrationPresenter extends BasePresenter<MVPRegistration.IRegistrationView> implements MVPRegistration.IRegistrationPresenter {

    private MVPRegistration.IRegistrationView mView;
    private static final String TAG = "RegistrationPresenter";

    public RegistrationPresenter(MVPRegistration.IRegistrationView view) {
        super(view);
        mView = view;
    }

    @Override
    public void setData(String name, String email, String phone) {
        try {
            mApiService.postRegistration(name, email, phone)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<WrapperRegistration>() {
                        @Override
                        public void onCompleted() {
                            Log.d(TAG, "onCompleted: Complete");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(TAG, "onError: " + e.getMessage());
                            // Only the I/O branch hides the dialog directly. The shown view's
                            // onShowToast also hides it, so both branches leave the dialog closed.
                            if (e instanceof IOException) {
                                mView.hideDialog();
                                mView.onShowToast("No Connection, Please Try Again");
                            } else {
                                mView.onShowToast("Server Error, Please Try Again");
                            }
                        }

                        @Override
                        public void onNext(WrapperRegistration wrapperRegistration) {
                            Log.d(TAG, "onNext: " + wrapperRegistration.getStatus().getCode());
                            if (wrapperRegistration.getStatus().getCode() == 200) {
                                mView.onRegistrationSuccess();
                            } else {
                                mView.onRegistrationFailed(wrapperRegistration.getStatus().getMessageClient());
                            }
                        }
                    });
        } catch (Exception e) {
            // An exception thrown while setting up the request is logged and reported as a toast,
            // which in the shown view also closes the progress dialog.
            Log.d(TAG, "setData: " + e.getMessage());
            mView.onShowToast("Field can be empty");
        }
    }
}
