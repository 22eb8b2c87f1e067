/*
 * Mutable holder of four public query settings, read and written directly with no accessors.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.utils.NetType;

public class QueryParam {
    public boolean paging;
    public NetType netType;
    public String source;
    public boolean firstPage;
}
