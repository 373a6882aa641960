/*
 * One entry of the photo list, which Gson fills from the "photo" and "date" JSON fields. The date
 * is kept as the server's string and is not parsed.
 */
package mnc.apos.android.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Photo {

    /**
     * The image's URL.
     */
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("date")
    @Expose
    private String date;

    public String getPhoto() {
        return photo;
    }

    public String getDate() {
        return date;
    }

}
