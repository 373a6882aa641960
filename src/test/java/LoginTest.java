/*
 * Robolectric tests of the app's start and sign-in. The launcher intent opens LoginActivity inside
 * AposApp, and a known email stores its token and opens IndexActivity. An unknown email shows the
 * server's message, and a failing server closes the dialog. Invalid input is marked on the field
 * without any request, and the join link swaps to registration.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import mnc.apos.android.AposApp;
import mnc.apos.android.R;
import mnc.apos.android.base.LoginSession;
import mnc.apos.android.mvp.index.IndexActivity;
import mnc.apos.android.mvp.login.view.LoginActivity;
import mnc.apos.android.mvp.registration.view.RegistrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 1 to 3: the start, sign-in, and the link to registration.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final ApiServer server = Apos.SERVER;

    /**
     * Fills only the email field and taps login the way a user does, through Apos.click, then
     * returns before any answer arrives.
     */
    private LoginActivity signIn(String email) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.mEtEmail.setText(email);
        Apos.click(activity, R.id.btn_login);
        return activity;
    }

    @Test
    public void launcherIntentOpensLogin() throws Exception {
        // Asks the package manager for the launcher activity, as the home screen would, instead of
        // naming the class.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("mnc.apos.android");
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();

        assertTrue(activity instanceof LoginActivity);
        assertTrue(activity.getApplication() instanceof AposApp);
    }

    @Test
    public void registeredEmailStoresTokenAndOpensIndex() {
        // The server knows this user by email, and "t-ann" is the token it hands back, checked in
        // the session below.
        server.users.add(new ApiServer.User("Ann", "ann@mail.com", "0811", "t-ann"));
        LoginActivity activity = signIn("ann@mail.com");

        Apos.await(activity::isFinishing);
        assertEquals(IndexActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("t-ann", new LoginSession(activity).getToken());
    }

    @Test
    public void unknownEmailShowsServerMessage() {
        LoginActivity activity = signIn("nobody@mail.com");

        Apos.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Email is not registered", ShadowToast.getTextOfLatestToast());
        // A failed sign-in stores no token.
        assertEquals("", new LoginSession(activity).getToken());
    }

    @Test
    public void serverErrorClosesTheDialogAndIsTold() {
        Apos.whileDown(() -> signIn("ann@mail.com"));
        assertEquals("Server Error, Please Try Again", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the one the sign-in showed, and it must be dismissed after the
        // error.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyOrMalformedEmailMarksFieldAndSendsNothing() {
        // A blank email counts as empty, and an address such as ann@mail, with nothing after the
        // domain name, fails the format check.
        assertEquals("Field can not be empty", signIn("  ").mEtEmail.getError().toString());
        assertEquals("Not valid email format", signIn("ann@mail").mEtEmail.getError().toString());
        // No dialog was ever created, so neither tap reached the request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void joinLinkOpensRegistration() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        Apos.click(activity, R.id.tv_footer_join_link);

        assertEquals(RegistrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The login screen finishes as registration opens, so it is not left on the back stack.
        assertTrue(activity.isFinishing());
    }
}
