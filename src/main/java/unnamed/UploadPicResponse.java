package unnamed;

/** Answer of the comment picture upload API: the stored picture's URL. */
public class UploadPicResponse {

    private boolean uploaded;
    private String picUrl;

    public boolean isUploaded() {
        return uploaded;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
