package mnc.apos.android.mvp.upload.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The upload screen with the photo taken by the camera app.
 */
public class CameraPhotoActivity extends UploadPhotoActivity {

    @Override
    protected Intent photoIntent() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    /**
     * The camera app hands back a thumbnail in the result's "data" extra.
     */
    @Override
    protected void savePhoto(Intent data, File file) throws IOException {
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
