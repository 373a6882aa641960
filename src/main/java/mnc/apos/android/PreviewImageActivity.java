package mnc.apos.android;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

public class PreviewImageActivity extends AppCompatActivity {

    Toolbar mToolbar;

    ImageView mIvPreview;
}
