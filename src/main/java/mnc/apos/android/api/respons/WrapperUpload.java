/*
 * Envelope of the upload response, shaped like WrapperGetPhoto but with one Upload object as data
 * next to the status.
 */
package mnc.apos.android.api.respons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mnc.apos.android.api.models.Upload;

public class WrapperUpload {
    @SerializedName("data")
    @Expose
    private Upload data;
    @SerializedName("status")
    private WrapperStatus status;

    public Upload getData() {
        return data;
    }

    public WrapperStatus getStatus() {
        return status;
    }
}
