package unnamed;

/** Answer of the comment submit API. */
public class SubmitCommentResponse {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
