/*
 * Gson model holding the upload time the server returns, kept as a raw string and not parsed as a
 * date.
 */
package mnc.apos.android.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Upload {

    @SerializedName("uploaded_at")
    @Expose
    private String uploadedAt;

    public String getUploadedAt() {
        return uploadedAt;
    }

    public void setUploadedAt(String uploadedAt) {
        this.uploadedAt = uploadedAt;
    }

}
