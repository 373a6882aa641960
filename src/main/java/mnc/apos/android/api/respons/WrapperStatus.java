/*
 * Gson model of a reply's status, using the same three JSON keys as the models package Status; the
 * login and registration wrappers read their result from it.
 */
package mnc.apos.android.api.respons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WrapperStatus {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message_server")
    @Expose
    private String messageServer;
    @SerializedName("message_client")
    @Expose
    private String messageClient;

    /**
     * This is null when the JSON has no code key.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessageServer() {
        return messageServer;
    }

    public void setMessageServer(String messageServer) {
        this.messageServer = messageServer;
    }

    public String getMessageClient() {
        return messageClient;
    }

    public void setMessageClient(String messageClient) {
        this.messageClient = messageClient;
    }
}
