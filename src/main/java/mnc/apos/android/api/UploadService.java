package mnc.apos.android.api;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

public class UploadService extends IntentService {

    /**
     * The name is handed to IntentService, which uses it for its worker thread.
     */
    public UploadService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

    }
}
