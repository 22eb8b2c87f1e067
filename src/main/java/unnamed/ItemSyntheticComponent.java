/*
 * Holder row that stands for an item's three parts in one list entry; it is marked SYNTHETIC.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

// ITEM、ITEM_INFO、ITEM_PAY 三个组件的组合
public class ItemSyntheticComponent extends Component2 {

	public ItemComponent2 itemComponent;
	public ItemInfoComponent itemInfoComponent;
	public ItemPayComponent itemPayComponent;

	public ItemSyntheticComponent() {
		type = ComponentType.SYNTHETIC;
	}

	@Override
	public JSONObject toJson() {
		// Serializes only the info part, so the item and pay parts are not in this JSON.
		return itemInfoComponent.toJson();
	}
}
