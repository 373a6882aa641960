/*
 * Sends the entered email to the login endpoint and routes the reply back to the view. The request
 * runs on a new background thread, and its callbacks are delivered on the Android main thread, so
 * view methods run on the UI thread. A status code of 200 hands the returned token to
 * loginSuccess. Any other code passes the server's client message to loginFailed. Request errors
 * become toasts.
 */
package mnc.apos.android.mvp.login.presenter;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import mnc.apos.android.api.respons.WrapperLogin;
import mnc.apos.android.base.BasePresenter;
import mnc.apos.android.mvp.login.MVPLogin;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<MVPLogin.ILoginView> implements MVPLogin.ILoginPresenter {

    private MVPLogin.ILoginView mView;
    private static final String TAG = "LoginPresenter";

    public LoginPresenter(MVPLogin.ILoginView view) {
        super(view);
        mView = view;
    }

    public Context getContext() {

        return getView().getActivityContext();
    }

    @Override
    public void onDataLogin(String email) {
        try {
            mApiService.postLogin(email)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<WrapperLogin>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(TAG, "onError: " + e.getMessage());
                            // Only the I/O branch hides the dialog directly. In the shown views
                            // onShowToast also calls hideDialog, so both branches end with the
                            // dialog closed.
                            if (e instanceof IOException) {
                                mView.hideDialog();
                                mView.onShowToast("No Connection, Please Try Again");
                            } else {
                                mView.onShowToast("Server Error, Please Try Again");
                            }
                        }

                        @Override
                        public void onNext(WrapperLogin wrapperLogin) {
                            Log.d(TAG, "onNext: " + wrapperLogin.getStatus().getCode());
                            if(wrapperLogin.getStatus().getCode() == 200){
                                mView.loginSuccess(wrapperLogin.getData().getToken());
                            }else {
                                mView.loginFailed(wrapperLogin.getStatus().getMessageClient());
                            }
                        }
                    });
        } catch (Exception e) {
            Log.d(TAG, "onDataLogin: " + e.getMessage());
        }
    }
}
