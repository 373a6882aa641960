/*
 * Gson model of the status block in server replies: a numeric code, a message from the server and
 * a message meant for users.
 */
package mnc.apos.android.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {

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
     * This is a boxed Integer, so it is null when the reply has no code key.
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
