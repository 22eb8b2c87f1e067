package com.tmall.wireless.trade.sku;

/**
 * The activity hooks handed to the item-detail SDK; the SKU panel needs none of them.
 */
class TaobaoActivityAdapter {
}
