package unnamed;

/**
 * What the user picked on the SKU page.
 */
public class SkuSelection {
    public String itemId;
    public String skuId;
    public String quantity;
    public String divisionId;
    public String serviceId;
}
