/*
 * Robolectric tests of the history screen against the shared ApiServer. Photos uploaded through
 * UploadTest's helpers appear newest first with their dates and open full size, a user without
 * uploads sees an empty list, and a rejected token or a failing server ends in a toast. Image
 * loads and network answers arrive later on the main looper, so the checks wait through
 * Apos.await.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;

import mnc.apos.android.PreviewImageActivity;
import mnc.apos.android.R;
import mnc.apos.android.base.LoginSession;
import mnc.apos.android.mvp.history.view.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 9 and 10: the history of the user's uploads, and the full-size preview of one.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * All tests share one server, so its photo list may already hold other tests' uploads; the
     * indexes below count from its end.
     */
    private final ApiServer server = Apos.SERVER;

    /**
     * Holds once the view shows a loaded image, not the placeholder of a load under way or failed.
     */
    private static boolean loaded(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Robolectric records the resource each drawable was created from, and that tells the
        // placeholder apart from a loaded image.
        return drawable != null && shadowOf(drawable).getCreatedFromResId() != R.drawable.placeholder;
    }

    @Test
    public void uploadedPhotosShowWithDatesAndOpenFullSize() throws Exception {
        Apos.signIn("gita@mail.com", "0866");
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_camera.png"));
        // Two uploads, tagged with the types at positions 0 and 3. Each runService waits for the
        // upload's toast, so both photos are stored before the history opens.
        for (int position : new int[] {0, 3}) {
            UploadTest.runService(UploadTest.upload(UploadTest.pickPhoto(png), position));
        }
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);

        Apos.await(() -> activity.mRvHistory.getChildCount() == 2);
        for (int row = 0; row < 2; row++) {
            View holder = activity.mRvHistory.getChildAt(row);
            ImageView image = holder.findViewById(R.id.iv_history);
            Apos.await(() -> loaded(image));
            // Row 0 matches the last stored photo and row 1 the one before it; e.g. with 5 stored
            // photos, rows 0 and 1 show those at indexes 4 and 3.
            assertEquals(server.photos.get(server.photos.size() - 1 - row).date(),
                    ((TextView) holder.findViewById(R.id.tv_history_date)).getText().toString());
        }

        activity.mRvHistory.getChildAt(0).findViewById(R.id.iv_history).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        // A photo's URL is server.url, then "photos/", then the photo's index, so the newest one
        // ends in size - 1.
        assertEquals(server.url + "photos/" + (server.photos.size() - 1), preview.getStringExtra(PreviewImageActivity.EXTRA_PHOTO));

        PreviewImageActivity shown = Robolectric.buildActivity(PreviewImageActivity.class, preview).setup().get();
        Apos.await(() -> loaded(shown.findViewById(R.id.iv_preview)));
        assertTrue(shown.getSupportActionBar().isShowing());
        shadowOf(shown).clickMenuItem(android.R.id.home);
        assertTrue(shown.isFinishing());
    }

    @Test
    public void userWithoutUploadsSeesNoRows() {
        Apos.signIn("hadi@mail.com", "0877");
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);

        // There is nothing to wait for, so the looper runs for one second to let the response land
        // before the empty list is checked.
        long end = System.currentTimeMillis() + 1000;
        Apos.await(() -> System.currentTimeMillis() > end);
        assertEquals(0, activity.mRvHistory.getChildCount());
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void unknownTokenOrServerErrorIsTold() {
        // The server does not know this token, so its answer reaches onNext with a status other
        // than 200, and that status's message is shown.
        new LoginSession(RuntimeEnvironment.getApplication()).saveToken("expired");
        Robolectric.setupActivity(HistoryActivity.class);

        Apos.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please sign in again", ShadowToast.getTextOfLatestToast());

        // whileDown resets the toasts first, so this waits for a new toast, raised on the onError
        // path.
        Apos.whileDown(() -> Robolectric.setupActivity(HistoryActivity.class));
        assertEquals("Server Error, Please Try Again", ShadowToast.getTextOfLatestToast());
    }
}
