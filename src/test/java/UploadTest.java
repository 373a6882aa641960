/*
 * Robolectric tests of the upload flow. The screen asks for a photo and gets the result the picker
 * or camera would give, then a tag and the upload button start UploadService, which the test runs
 * itself so that it reaches the shared ApiServer. pickPhoto, upload and runService are static so
 * that HistoryTest can create uploads the same way. The service's end shows only as a toast, so
 * runService waits for one.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import mnc.apos.android.R;
import mnc.apos.android.api.UploadService;
import mnc.apos.android.base.LoginSession;
import mnc.apos.android.mvp.upload.view.CameraPhotoActivity;
import mnc.apos.android.mvp.upload.view.UploadPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 7 and 8: a picked or a camera photo, tagged with a type, uploaded through UploadService.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    /**
     * Compared byte for byte with the cache file and with what the server stored, so neither the
     * copy nor the upload may change the bytes.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    private final ApiServer server = Apos.SERVER;

    /**
     * Opens the upload screen and answers its request for a photo as the system's picker does.
     */
    static UploadPhotoActivity pickPhoto(byte[] bytes) {
        UploadPhotoActivity activity = Robolectric.setupActivity(UploadPhotoActivity.class);
        // This is the request the activity started in onCreate, and asserting its action and type
        // checks photoIntent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Robolectric's content resolver serves these bytes for the URI, and savePhoto reads them
        // through openInputStream.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        // Delivers RESULT_OK with the URI as data, which runs onActivityResult as if the picker
        // had answered.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return activity;
    }

    /**
     * The tag at position, once the list has laid it out again after a tap.
     */
    static View tag(UploadPhotoActivity activity, int position) {
        // After a tap the list binds its rows again, so the holder may be missing until the main
        // looper has laid them out.
        Apos.await(() -> activity.mRvTag.findViewHolderForAdapterPosition(position) != null);
        return activity.mRvTag.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the tag at position, then upload; returns the intent that starts UploadService.
     */
    static Intent upload(UploadPhotoActivity activity, int position) {
        tag(activity, position).performClick();
        Apos.click(activity, R.id.btn_upload);
        // The activity only starts the service, so the intent is taken from the shadow and left
        // for runService to run.
        return shadowOf(activity).getNextStartedService();
    }

    static void runService(Intent intent) {
        // Reset so that an older toast cannot end the wait below.
        ShadowToast.reset();
        // Runs the service's create and then one start command with this intent, as the system
        // would after startService.
        Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1);
        Apos.await(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void pickedPhotoWithTypeIsStoredByTheServer() throws Exception {
        Apos.signIn("fajar@mail.com", "0855");
        UploadPhotoActivity activity = pickPhoto(JPEG);
        // Position 1 of the photo_type array is "Receipt", as the assertion below shows.
        Intent service = upload(activity, 1);

        assertEquals(UploadService.class.getName(), service.getComponent().getClassName());
        assertEquals("Receipt", service.getStringExtra(UploadService.EXTRA_TYPE));
        // The path in the intent points at the cache file that savePhoto wrote, and its bytes must
        // equal the picked ones.
        assertArrayEquals(JPEG, Files.readAllBytes(new File(service.getStringExtra(UploadService.EXTRA_FILE)).toPath()));
        assertTrue(activity.isFinishing());

        runService(service);
        assertEquals("Upload Success", ShadowToast.getTextOfLatestToast());
        ApiServer.Photo stored = server.photos.get(server.photos.size() - 1);
        // The server ties the photo to the session's token, which is "token-" followed by the
        // email that Apos.signIn used.
        assertEquals("token-fajar@mail.com", stored.token());
        assertEquals("Receipt", stored.type());
        assertArrayEquals(JPEG, stored.bytes());
    }

    @Test
    public void cameraPhotoWithTypeStartsTheUpload() throws Exception {
        CameraPhotoActivity activity = Robolectric.setupActivity(CameraPhotoActivity.class);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Bitmap thumbnail = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // The camera's answer carries a 4 by 3 bitmap under "data", which CameraPhotoActivity
        // compresses to JPEG.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));

        Intent service = upload(activity, 0);
        assertEquals("Document", service.getStringExtra(UploadService.EXTRA_TYPE));
        // The compressed bytes are not fixed, so the test only requires a non-empty file.
        assertTrue(new File(service.getStringExtra(UploadService.EXTRA_FILE)).length() > 0);
    }

    @Test
    public void onlyTheLastTappedTagIsHighlighted() {
        UploadPhotoActivity activity = pickPhoto(JPEG);
        tag(activity, 0).performClick();
        tag(activity, 2).performClick();

        for (int position = 0; position < 3; position++) {
            int background = shadowOf(tag(activity, position).getBackground()).getCreatedFromResId();
            // After two taps in turn, only position 2 has the rounded background, and position 0
            // is back to rounded_tag.
            assertEquals(position == 2 ? R.drawable.rounded : R.drawable.rounded_tag, background);
        }
    }

    @Test
    public void uploadWithoutPhotoOrTypeSendsNothing() {
        UploadPhotoActivity activity = Robolectric.setupActivity(UploadPhotoActivity.class);
        // No result is delivered, so mPhoto stays null even though a tag is chosen.
        tag(activity, 0).performClick();
        Apos.click(activity, R.id.btn_upload);
        assertEquals("Choose a photo first", ShadowToast.getTextOfLatestToast());

        activity = pickPhoto(JPEG);
        Apos.click(activity, R.id.btn_upload);
        assertEquals("Choose a photo type", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void unknownTokenOrServerErrorIsTold() {
        Intent service = upload(pickPhoto(JPEG), 0);
        // The token is saved after the intent was built, yet the server sees it, so the service
        // reads the session when it runs, not from the intent.
        new LoginSession(RuntimeEnvironment.getApplication()).saveToken("expired");
        int stored = server.photos.size();

        runService(service);
        assertEquals("Please sign in again", ShadowToast.getTextOfLatestToast());
        Apos.whileDown(() -> runService(service));
        assertEquals("Server Error, Please Try Again", ShadowToast.getTextOfLatestToast());
        // Neither the rejected token nor the HTTP error may store a photo.
        assertEquals(stored, server.photos.size());
    }
}
