package mnc.apos.android.base;

public class PhoneNumberChecker {

    public PhoneNumberChecker() {
    }

    public boolean isPhoneNumber(String phoneNumber) {

        // Only the first character is checked. An empty string throws
        // StringIndexOutOfBoundsException, and null throws NullPointerException.
        if (phoneNumber.charAt(0) == '+' || phoneNumber.charAt(0) == '0') {
            return true;
        } else {
            return false;
        }
    }
}
