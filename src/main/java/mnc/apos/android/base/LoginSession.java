/*
 * Keeps the login token in the user_session shared preferences file, where later requests such as
 * uploads read it back.
 */
package mnc.apos.android.base;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginSession {

    private static final String TAG = LoginSession.class.getSimpleName();

    private Context mContext;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private static final int PRIVATE_MODE = 0;

    /**
     * File name Preference
     */
    private static final String PREF_NAME = "user_session";

    /**
     * String key
     */
    private static final String KEY_TOKEN = "token";


    public LoginSession(Context context) {
        mContext = context;
        mSharedPreferences = mContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        mEditor = mSharedPreferences.edit();
    }

    public void saveToken(String token) {
        mEditor.putString(KEY_TOKEN, token);
        // apply writes to disk in the background, but reads see the new value at once through the
        // shared in-memory preferences.
        mEditor.apply();
    }

    public String getToken(){
        // Returns an empty string, not null, when no token is stored or after signOut.
        return mSharedPreferences.getString(KEY_TOKEN, "");
    }

    public void signOut() {
        mEditor.remove(KEY_TOKEN);
        mEditor.apply();
    }

}
