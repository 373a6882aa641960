/*
 * Robolectric tests of RegistrationActivity. A new user is stored on the shared server and the
 * login screen opens, a taken email or phone number is marked on its own field, and a failing
 * server closes the dialog. The local checks mark the first bad field, in the order name, phone,
 * email, and nothing is sent; the footer link goes back to sign-in.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import mnc.apos.android.R;
import mnc.apos.android.base.PhoneNumberChecker;
import mnc.apos.android.mvp.login.view.LoginActivity;
import mnc.apos.android.mvp.registration.view.RegistrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4, registration, and the link back to sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private final ApiServer server = Apos.SERVER;

    /**
     * Fills all three fields, then taps register as a user does, and returns at once, before any
     * answer.
     */
    private RegistrationActivity register(String name, String phone, String email) {
        RegistrationActivity activity = Robolectric.setupActivity(RegistrationActivity.class);
        activity.mEtName.setText(name);
        activity.mEtPhoneNumber.setText(phone);
        activity.mEtEmail.setText(email);
        Apos.click(activity, R.id.btn_register);
        return activity;
    }

    /**
     * getError gives a CharSequence or null, and converting it lets assertEquals compare text
     * instead of object types.
     */
    private static String error(CharSequence error) {
        return error == null ? null : error.toString();
    }

    @Test
    public void newUserIsStoredAndLoginOpens() {
        // "+62811" shows that a number starting with a plus sign is accepted.
        RegistrationActivity activity = register("Budi", "+62811", "budi@mail.com");

        Apos.await(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Registration Success", ShadowToast.getTextOfLatestToast());
        // Checks the stored user and not only the toast, so name, phone and email must all reach
        // the server.
        assertTrue(server.users.stream().anyMatch(u -> u.email().equals("budi@mail.com")
                && u.name().equals("Budi") && u.phone().equals("+62811")));
    }

    @Test
    public void takenEmailOrPhoneMarksThatField() {
        server.users.add(new ApiServer.User("Citra", "citra@mail.com", "0822", "t-citra"));

        // Only the email is taken here; the phone 0833 is new.
        RegistrationActivity email = register("Dewi", "0833", "citra@mail.com");
        Apos.await(() -> email.mEtEmail.getError() != null);
        assertEquals("Duplicate email", error(email.mEtEmail.getError()));

        RegistrationActivity phone = register("Dewi", "0822", "dewi@mail.com");
        Apos.await(() -> phone.mEtPhoneNumber.getError() != null);
        assertEquals("Duplicate phone number", error(phone.mEtPhoneNumber.getError()));
        // The taken phone is reported on its own, and the new email carries no error.
        assertNull(error(phone.mEtEmail.getError()));
    }

    @Test
    public void serverErrorClosesTheDialogAndIsTold() {
        Apos.whileDown(() -> register("Eko", "0899", "eko@mail.com"));
        assertEquals("Server Error, Please Try Again", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fieldsAreCheckedInOrderAndNothingIsSent() {
        // All fields are blank, yet only the name is marked, because the checks stop at the first
        // failing field.
        RegistrationActivity activity = register(" ", "", "");
        assertEquals("Field can not be empty", error(activity.mEtName.getError()));
        assertNull(error(activity.mEtPhoneNumber.getError()));

        assertEquals("Name contains number", error(register("Ann3", "0811", "a@mail.com").mEtName.getError()));
        assertEquals("Field can not be empty", error(register("Ann", " ", "a@mail.com").mEtPhoneNumber.getError()));
        // "811" is rejected, while "0811", used elsewhere in this test, passes.
        assertEquals("Not Valid Phone Number", error(register("Ann", "811", "a@mail.com").mEtPhoneNumber.getError()));
        assertEquals("Field can not be empty", error(register("Ann", "0811", " ").mEtEmail.getError()));
        assertEquals("Not valid email format", error(register("Ann", "0811", "a@mail").mEtEmail.getError()));
        assertNull(ShadowDialog.getLatestDialog());
        // The checker rejects both empty and null input, not only the strings the form passes it.
        assertFalse(new PhoneNumberChecker().isPhoneNumber("") || new PhoneNumberChecker().isPhoneNumber(null));
    }

    @Test
    public void loginLinkOpensLogin() {
        RegistrationActivity activity = Robolectric.setupActivity(RegistrationActivity.class);
        Apos.click(activity, R.id.tv_footer_login_link);

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
