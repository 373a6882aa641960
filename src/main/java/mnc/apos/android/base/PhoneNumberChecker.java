package mnc.apos.android.base;

public class PhoneNumberChecker {

    public PhoneNumberChecker() {
    }

    public boolean isPhoneNumber(String phoneNumber) {

        // Only the first character is checked; an empty string or null is no phone number.
        if (phoneNumber != null && !phoneNumber.isEmpty()
                && (phoneNumber.charAt(0) == '+' || phoneNumber.charAt(0) == '0')) {
            return true;
        } else {
            return false;
        }
    }
}
