// Stand-in for the network gateway's request marker (mtopsdk). Request classes carry API_NAME,
// VERSION, NEED_ECODE, NEED_SESSION; their other fields are the business parameters.
package mtopsdk.mtop.domain;

import java.io.Serializable;

public interface IMTOPDataObject extends Serializable {
}
