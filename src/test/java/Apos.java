import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import mnc.apos.android.base.LoginSession;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests share: the API stand-in on a free loopback port, which APIClient is pointed at
 * before it is first loaded, and a wait for the app's background work.
 */
final class Apos {

    static final ApiServer SERVER = start();

    private static ApiServer start() {
        try {
            ApiServer server = new ApiServer(0);
            System.setProperty("apos.api.url", server.url);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A user that the stand-in knows, signed in on this device as LoginActivity leaves them.
     */
    static ApiServer.User signIn(String email, String phone) {
        ApiServer.User user = new ApiServer.User("Ann", email, phone, "token-" + email);
        SERVER.users.add(user);
        new LoginSession(RuntimeEnvironment.getApplication()).saveToken(user.token());
        return user;
    }

    /**
     * Runs call while the stand-in answers every request with an HTTP error, until a toast tells
     * the user.
     */
    static void whileDown(Runnable call) {
        ShadowToast.reset();
        SERVER.down = true;
        try {
            call.run();
            await(() -> ShadowToast.getLatestToast() != null);
        } finally {
            SERVER.down = false;
        }
    }

    /**
     * Taps the view as a user does: the click, then the main looper's turn, in which ButterKnife's
     * debouncing listener takes clicks again.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until done holds; Rx and Glide deliver their results there.
     */
    static void await(BooleanSupplier done) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(20));
        }
    }

    private Apos() {
    }
}
