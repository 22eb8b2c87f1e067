/*
 * Fields are filled by JSON binding; only errorMsg has a setter, package-private, which
 * RenderRequest uses when the API reports failure.
 */
package unnamed;

/** Answer of the comment render API. */
public class RenderResponse {

    private boolean success;
    private String errorMsg;
    private RenderData renderData;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public RenderData getRenderData() {
        return renderData;
    }

    void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
