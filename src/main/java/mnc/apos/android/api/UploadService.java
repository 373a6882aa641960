/*
 * Runs a photo upload on an IntentService worker thread. It reads the file path and type from the
 * intent, adds the stored login token, and sends all three as one multipart POST. The result or
 * failure is shown as a toast on the main thread.
 */
package mnc.apos.android.api;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import mnc.apos.android.api.respons.WrapperUpload;
import mnc.apos.android.base.LoginSession;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Uploads the photo file in EXTRA_FILE with the type in EXTRA_TYPE for the signed-in user, and
 * tells the user how it went.
 */
public class UploadService extends IntentService {

    public static final String EXTRA_FILE = "file";
    public static final String EXTRA_TYPE = "type";
    private static final String TAG = "UploadService";

    /**
     * Android creates a declared service through this constructor.
     */
    public UploadService() {
        this(TAG);
    }

    public UploadService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // EXTRA_FILE must hold a path, because new File throws on a null string.
        File file = new File(intent.getStringExtra(EXTRA_FILE));
        // Token and type go as text/plain parts, and the file part is named "file" and keeps its
        // own file name.
        MediaType text = MediaType.parse("text/plain");
        // Subscribed on this worker thread, so the request runs here; the result is told on the
        // main thread.
        APIClient.client.create(APIClient.class)
                .postUpload(RequestBody.create(text, new LoginSession(this).getToken()),
                        MultipartBody.Part.createFormData("file", file.getName(),
                                RequestBody.create(MediaType.parse("image/*"), file)),
                        RequestBody.create(text, intent.getStringExtra(EXTRA_TYPE)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WrapperUpload>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e.getMessage());
                        // An IOException means no reply came back, for example no network or a
                        // timeout; any other error, such as a parse failure or an HTTP error
                        // status, is shown as a server error.
                        if (e instanceof IOException) {
                            onShowToast("No Connection, Please Try Again");
                        } else {
                            onShowToast("Server Error, Please Try Again");
                        }
                    }

                    @Override
                    public void onNext(WrapperUpload wrapperUpload) {
                        // Only a status code of 200 inside the body counts as success; for any
                        // other code the server's message_client text is shown.
                        if (wrapperUpload.getStatus().getCode() == 200) {
                            onShowToast("Upload Success");
                        } else {
                            onShowToast(wrapperUpload.getStatus().getMessageClient());
                        }
                    }
                });
    }

    /**
     * The application context outlives the service, which can stop once onHandleIntent returns and
     * before these main-thread callbacks run.
     */
    private void onShowToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
