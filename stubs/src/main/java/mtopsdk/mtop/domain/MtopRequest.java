// Stand-in for the network gateway's generic request (mtopsdk): an API name, a version and the
// business parameters as a JSON string in `data`.
package mtopsdk.mtop.domain;

public class MtopRequest implements IMTOPDataObject {

    public String apiName;
    public String version;
    public boolean needEcode;
    public boolean needSession;
    public String data = "{}";

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setNeedEcode(boolean needEcode) {
        this.needEcode = needEcode;
    }

    public void setNeedSession(boolean needSession) {
        this.needSession = needSession;
    }

    @Override
    public String toString() {
        return "MtopRequest [apiName=" + apiName + ", version=" + version + ", data=" + data + "]";
    }
}
