package mnc.apos.android.mvp.upload.model;

/**
 * A photo type that the user can tag an upload with.
 */
public class UploadPhotoModel {

    private String name;

    public UploadPhotoModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
