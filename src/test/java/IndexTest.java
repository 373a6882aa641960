/*
 * Robolectric tests of IndexActivity. Its list holds three menu rows in order, each showing its
 * icon and title and starting its own screen on a tap, and Back asks for a second press before it
 * signs the user out and closes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import mnc.apos.android.R;
import mnc.apos.android.base.LoginSession;
import mnc.apos.android.mvp.history.view.HistoryActivity;
import mnc.apos.android.mvp.index.IndexActivity;
import mnc.apos.android.mvp.upload.view.CameraPhotoActivity;
import mnc.apos.android.mvp.upload.view.UploadPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 5 and 6: the home menu, and signing out with Back twice.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    @Test
    public void menuRowsShowIconAndTitleAndOpenTheirScreens() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        // Parallel arrays: the row at index i must carry titles[i] and start screens[i].
        String[] titles = {"Camera", "Upload", "History"};
        Class<?>[] screens = {CameraPhotoActivity.class, UploadPhotoActivity.class, HistoryActivity.class};

        assertEquals(3, activity.mRvIndex.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            View row = activity.mRvIndex.getChildAt(i);
            ImageView icon = row.findViewById(R.id.iv_icon_index);
            // The icon may not be set yet when setupActivity returns, so the test waits for it
            // through the main looper.
            Apos.await(() -> icon.getDrawable() != null);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.tv_index)).getText().toString());

            row.findViewById(R.id.layout_item).performClick();
            // getNextStartedActivity consumes the intent, so each row is checked against its own
            // start.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsSignsOut() {
        Apos.signIn("eka@mail.com", "0844");
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        LoginSession session = new LoginSession(activity);

        activity.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        // Moving the main looper's clock on by two seconds lets the first press lapse, so the next
        // press counts as a first press again and the token is kept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.onBackPressed();
        assertEquals("token-eka@mail.com", session.getToken());
        assertFalse(activity.isFinishing());

        // This press comes within the window opened by the previous one, so the token is cleared
        // and the activity finishes.
        activity.onBackPressed();
        assertEquals("", session.getToken());
        assertTrue(activity.isFinishing());
    }
}
