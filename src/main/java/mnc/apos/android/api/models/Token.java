/*
 * Gson target for a response that holds only a "token" string, read back through getToken.
 */
package mnc.apos.android.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }

}
