package mnc.apos.android.mvp.upload.view;

import android.support.v7.app.AppCompatActivity;

public class UploadPhotoActivity extends AppCompatActivity {
}
