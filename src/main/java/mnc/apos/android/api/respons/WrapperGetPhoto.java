/*
 * Envelope of the photo-list response: data holds the photos and status holds the result.
 * HistoryActivity checks getStatus().getCode() before it reads data.
 */
package mnc.apos.android.api.respons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mnc.apos.android.api.models.Photo;

public class WrapperGetPhoto {
    @SerializedName("data")
    @Expose
    private List<Photo> data;
    @SerializedName("status")
    private WrapperStatus status;

    public List<Photo> getData() {
        return data;
    }

    public WrapperStatus getStatus() {
        return status;
    }
}
