// Stand-in for the network gateway's raw answer (mtopsdk): the envelope bytes and its return code
// and message.
package mtopsdk.mtop.domain;

public class MtopResponse {

    public static final String NETWORK_ERROR = "ANDROID_SYS_NETWORK_ERROR";

    public String api;
    public String v;
    public String retCode;
    public String retMsg;
    public byte[] bytedata;

    public MtopResponse() {
    }

    public MtopResponse(String api, String v, String retCode, String retMsg) {
        this.api = api;
        this.v = v;
        this.retCode = retCode;
        this.retMsg = retMsg;
    }

    public String getApi() {
        return api;
    }

    public String getV() {
        return v;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public byte[] getBytedata() {
        return bytedata;
    }

    public boolean isApiSuccess() {
        return "SUCCESS".equals(retCode);
    }

    public boolean isNetworkError() {
        return NETWORK_ERROR.equals(retCode);
    }

    public boolean isSessionInvalid() {
        return "FAIL_SYS_SESSION_EXPIRED".equals(retCode);
    }

    @Override
    public String toString() {
        return "MtopResponse [api=" + api + ", v=" + v + ", retCode=" + retCode + ", retMsg=" + retMsg
                + ", data=" + (bytedata == null ? null : new String(bytedata)) + "]";
    }
}
