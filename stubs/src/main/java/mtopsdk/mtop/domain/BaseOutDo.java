// Stand-in for the network gateway's response base (mtopsdk): subclasses hold a `data` field that
// the gateway stand-in fills from the answer's "data".
package mtopsdk.mtop.domain;

public abstract class BaseOutDo implements IMTOPDataObject {

    public abstract Object getData();
}
