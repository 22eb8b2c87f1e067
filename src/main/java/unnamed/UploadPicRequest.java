/*
 * Reads a whole picture file into memory and Base64-encodes it without line breaks. It stores that
 * with the file and field names on the request, then makes a blocking call and binds the answer's
 * data into an UploadPicResponse. Seller and main order id are set by the caller beforehand.
 */
package unnamed;

import android.util.Base64;

import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** Uploads one comment picture; the answer holds its URL. Blocking. */
public class UploadPicRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.order.uploadRatePic";
    private String VERSION = "1.0";
    private boolean NEED_SESSION = true;
    private String sellerId;
    private long mainOrderId;
    private String fileName;
    private String field;
    private String fileData;

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setMainOrderId(long mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    /** Sends the file as the form field of that name; null when the file can't be read. */
    public UploadPicResponse upload(String field, File file) {
        byte[] content = new byte[(int) file.length()];
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            try {
                in.readFully(content);
            } finally {
                // Closed in finally, so a failed read still releases the stream; any open or read
                // error returns null before a field is set.
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
        this.field = field;
        fileName = file.getName();
        // NO_WRAP keeps the encoded picture as one line with no newlines inside the value.
        fileData = Base64.encodeToString(content, Base64.NO_WRAP);
        return RenderRequest.send(RemoteBusiness.build(this).syncRequest(), UploadPicResponse.class);
    }
}
