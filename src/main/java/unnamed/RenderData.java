package unnamed;

import java.util.List;

/** What the comment pages show: the items, the shop score rows and the anonymity choice. */
public class RenderData {

    private List<SubOrderInfo> subOrders;
    private List<DsrInfo> dsrInfos;
    private int anonymity;

    public List<SubOrderInfo> getSubOrderList() {
        return subOrders;
    }

    public List<DsrInfo> getDsrInfos() {
        return dsrInfos;
    }

    /** 0 anonymous off by default, 1 on by default, 2 on and fixed. */
    public int getAnonymity() {
        return anonymity;
    }
}
