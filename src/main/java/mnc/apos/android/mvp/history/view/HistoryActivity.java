/*
 * Loads the signed-in user's photos from the API once, when the activity is created, and shows
 * them in a vertical list. The request carries the token from LoginSession, runs on a new thread
 * and reports back on the main thread. There a 200 status appends the photos to mPhotos and
 * refreshes the adapter, while any other status or a failure shows a toast. A tap on a row comes
 * back through getImageClick and opens PreviewImageActivity with that photo's URL.
 */
package mnc.apos.android.mvp.history.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mnc.apos.android.PreviewImageActivity;
import mnc.apos.android.R;
import mnc.apos.android.api.APIClient;
import mnc.apos.android.api.models.Photo;
import mnc.apos.android.api.respons.WrapperGetPhoto;
import mnc.apos.android.base.LoginSession;
import mnc.apos.android.mvp.history.view.adapter.HistoryAdapter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the signed-in user's uploaded photos; a tap on one opens it full size.
 */
public class HistoryActivity extends AppCompatActivity implements HistoryAdapter.OnItemClickListener {

    private static final String TAG = "HistoryActivity";

    @BindView(R.id.rv_history)
    public RecyclerView mRvHistory;

    /**
     * The same list object is handed to the adapter, so rows appear by adding here and calling
     * notifyDataSetChanged; replacing the field would cut it off from the adapter.
     */
    private List<Photo> mPhotos = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);

        final HistoryAdapter adapter = new HistoryAdapter(this, mPhotos);
        adapter.setOnClickListener(this);
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvHistory.setAdapter(adapter);

        // observeOn(mainThread) keeps every adapter update and toast in the callbacks below on the
        // UI thread.
        APIClient.client.create(APIClient.class).postPhoto(new LoginSession(this).getToken())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WrapperGetPhoto>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e.getMessage());
                        // Only an IOException, such as a failed connection, gets the connection
                        // message; other errors, such as an HTTP error response, get the
                        // server-error message.
                        if (e instanceof IOException) {
                            onShowToast("No Connection, Please Try Again");
                        } else {
                            onShowToast("Server Error, Please Try Again");
                        }
                    }

                    @Override
                    public void onNext(WrapperGetPhoto wrapperGetPhoto) {
                        // This is the status inside the body: a response whose status is not 200
                        // still arrives here, and its client message is shown, e.g. for a token
                        // the server does not know.
                        if (wrapperGetPhoto.getStatus().getCode() == 200) {
                            mPhotos.addAll(wrapperGetPhoto.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            onShowToast(wrapperGetPhoto.getStatus().getMessageClient());
                        }
                    }
                });
    }

    private void onShowToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getImageClick(String photo) {
        startActivity(new Intent(this, PreviewImageActivity.class).putExtra(PreviewImageActivity.EXTRA_PHOTO, photo));
    }
}
