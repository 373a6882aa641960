/*
 * Base for presenters: each presenter builds its own API client from the shared Retrofit and holds
 * its view only weakly.
 */
package mnc.apos.android.base;

import java.lang.ref.WeakReference;

import mnc.apos.android.api.APIClient;

public abstract class BasePresenter<V> {

    protected APIClient mApiService;
    protected WeakReference<V> mView;

    public BasePresenter(V view) {
        mApiService = APIClient.client.create(APIClient.class);
        this.mView = new WeakReference<>(view);
    }

    /**
     * @return view interface
     */
    public V getView() {
        // Throws only if mView was never set; once the view is collected this returns null, so
        // callers must check for it.
        if (mView == null) {
            throw new NullPointerException("View is unavailable");
        }

        return mView.get();
    }

    /**
     * @param view view from activity or fragment
     */
    public void setView(V view) {
        mView = new WeakReference<>(view);
    }


}
