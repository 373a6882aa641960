/*
 * Shows the image at the URL passed in EXTRA_PHOTO, loaded with Glide, under a toolbar that serves
 * as the action bar. Up finishes the activity, so the user lands back on whichever screen started
 * it.
 */
package mnc.apos.android;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

/**
 * Shows one uploaded photo full size, under a toolbar whose Up returns to the history.
 */
public class PreviewImageActivity extends AppCompatActivity {

    /**
     * The photo's URL.
     */
    public static final String EXTRA_PHOTO = "photo";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.iv_preview)
    ImageView mIvPreview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        ButterKnife.bind(this);
        // setSupportActionBar has to run first, or getSupportActionBar below has no toolbar to
        // return.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Glide loads in the background and fills the view later on the main thread.
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_PHOTO)).into(mIvPreview);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // Returning true reports Up as handled.
        return true;
    }
}
