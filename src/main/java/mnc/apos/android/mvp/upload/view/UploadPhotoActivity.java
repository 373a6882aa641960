/*
 * Builds the horizontal tag list from the photo_type string array and, on first creation only,
 * starts photoIntent for a result. savePhoto copies the result into a new cache file, which
 * becomes mPhoto and is shown in mIvPhoto, and a tag tap sets mType. The upload button checks that
 * both are set, starts UploadService with the file path and the type, and finishes. Subclasses
 * change only where the photo comes from, through photoIntent and savePhoto.
 */
package mnc.apos.android.mvp.upload.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mnc.apos.android.R;
import mnc.apos.android.api.UploadService;
import mnc.apos.android.mvp.upload.model.UploadPhotoModel;
import mnc.apos.android.mvp.upload.view.adapter.UploadPhotoAdapter;

import okio.BufferedSink;
import okio.Okio;

/**
 * Upload screen: asks the system for an image, lets the user tag it with one photo type, and hands
 * both to UploadService.
 */
public class UploadPhotoActivity extends AppCompatActivity implements UploadPhotoAdapter.OnItemClickListener {

    /**
     * Request code that onActivityResult matches to tell this result apart from others.
     */
    private static final int REQUEST_PHOTO = 1;

    @BindView(R.id.iv_photo)
    public ImageView mIvPhoto;
    @BindView(R.id.rv_tag)
    public RecyclerView mRvTag;
    /**
     * Set only after a photo has been written in full. It stays null until then, and while it is
     * null the upload is refused.
     */
    private File mPhoto;
    /**
     * Name of the last tapped tag; a later tap replaces it, and it is null until the first tap.
     */
    private String mType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photo);
        ButterKnife.bind(this);

        List<UploadPhotoModel> tags = new ArrayList<>();
        for (String type : getResources().getStringArray(R.array.photo_type)) {
            tags.add(new UploadPhotoModel(type));
        }
        UploadPhotoAdapter adapter = new UploadPhotoAdapter(this, tags);
        adapter.setOnClickListener(this);
        mRvTag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvTag.setAdapter(adapter);

        // Skipped when the activity is recreated from saved state, so the picker is not opened a
        // second time.
        if (savedInstanceState == null) {
            startActivityForResult(photoIntent(), REQUEST_PHOTO);
        }
    }

    /**
     * The system's image picker; CameraPhotoActivity asks the camera app instead.
     */
    protected Intent photoIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    /**
     * Writes the photo that the picker's result points at into file.
     */
    protected void savePhoto(Intent data, File file) throws IOException {
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            // If openInputStream fails for the URI it throws a FileNotFoundException, an
            // IOException that onActivityResult turns into a toast.
            sink.writeAll(Okio.source(getContentResolver().openInputStream(data.getData())));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled request or a result without data is ignored, and any earlier photo stays in
        // place.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null) {
            // Each result gets its own name from the current time in milliseconds, e.g.
            // photo_1500.jpg at 1500 ms, so an earlier file is not overwritten.
            File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            try {
                savePhoto(data, file);
                // Assigned only after savePhoto returned, so a failed copy keeps the previous
                // mPhoto.
                mPhoto = file;
                Glide.with(this).load(file).into(mIvPhoto);
            } catch (IOException e) {
                onShowToast("Photo can not be read");
            }
        }
    }

    @Override
    public void getStringClick(String str) {
        mType = str;
    }

    @OnClick(R.id.btn_upload)
    public void OnClickUpload() {
        // The photo is checked before the type, so with neither set the user is asked for the
        // photo.
        if (mPhoto == null) {
            onShowToast("Choose a photo first");
        } else if (mType == null) {
            onShowToast("Choose a photo type");
        } else {
            startService(new Intent(this, UploadService.class)
                    .putExtra(UploadService.EXTRA_FILE, mPhoto.getPath())
                    .putExtra(UploadService.EXTRA_TYPE, mType));
            // The service goes on uploading; the user is back at the menu.
            finish();
        }
    }

    private void onShowToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
