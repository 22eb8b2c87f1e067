package unnamed;

/**
 * Events of the SKU page: 2 add to cart, 3 close, 4 update SKU (data a SkuSelection), 6 area
 * changed (data a Bundle with "areaId").
 */
public interface SkuEventListener {
    void onEvent(int what, Object data);
}
