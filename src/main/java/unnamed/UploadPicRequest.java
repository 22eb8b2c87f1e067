package unnamed;

import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.io.File;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** Uploads one comment picture; the answer holds its URL. Blocking. */
public class UploadPicRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.order.uploadRatePic";
    private String VERSION = "1.0";
    private boolean NEED_SESSION = true;
    private String sellerId;
    private long mainOrderId;
    private String fileName;

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setMainOrderId(long mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    /** Sends the file as the form field of that name. */
    public UploadPicResponse upload(String field, File file) {
        fileName = file.getName();
        return RenderRequest.send(RemoteBusiness.build(this).syncRequest(), UploadPicResponse.class);
    }
}
