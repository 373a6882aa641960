/*
 * Gson shape of the registration reply, with the same form as the login reply: a token under data
 * plus a status block.
 */
package mnc.apos.android.api.respons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mnc.apos.android.api.models.Token;

public class WrapperRegistration {
    @SerializedName("data")
    @Expose
    private Token data;

    @SerializedName("status")
    private WrapperStatus status;

    public Token getData() {
        return data;
    }

    public void setData(Token data) {
        this.data = data;
    }

    public WrapperStatus getStatus() {
        return status;
    }

    public void setStatus(WrapperStatus status) {
        this.status = status;
    }
}
