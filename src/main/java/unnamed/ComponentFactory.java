/*
 * Turns one component JSON object into a typed Component. create reads the "type" field and either
 * builds a label or checkbox component directly or, for the business type, passes the same object
 * to createBizComponent, which reads the "tag" field and picks the concrete business class. Each
 * constructor receives the whole JSON object, not a sub-field, so each component class reads its
 * own fields. Both methods are static and keep no state, and every path that cannot resolve a
 * class ends by returning null.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.basic.CheckBoxComponent;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.AddressComponent;
import com.taobao.order.component.biz.GalleryComponent;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.MemoComponent;
import com.taobao.order.component.biz.OrderInfoComponent;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.component.biz.OrderTimeOutComponent;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.PayComponent;
import com.taobao.order.component.biz.PayDetailComponent;
import com.taobao.order.component.biz.PayDetailComponentV2;
import com.taobao.order.component.biz.RecommendHolderComponent;
import com.taobao.order.component.biz.SellerComponent;
import com.taobao.order.component.biz.ServiceInfoComponent;
import com.taobao.order.component.biz.StatusComponent;
import com.taobao.order.component.biz.StepComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.biz.TalkSellerComponent;
import com.taobao.order.component.biz.TemplateComponent;

/**
 * <p/>
 * 创建{@link Component}的工厂
 * 已有的type，tag列表加必须定义在{@code ComponentType,ComponentTag}枚举类里
 */
public class ComponentFactory {

    /**
     * 构造出{@link Component}数据结构
     *
     * @param componentData 组件json数据对象
     * @return 组件
     */
    public static Component create(final JSONObject componentData) throws Exception {
        // Stays null, and is returned as null, when the data is null, has no "type" string, or the
        // type resolves to a constant without a case below.
        Component component = null;
        if (componentData != null) {
            final String typeName = componentData.getString("type");
            if (typeName != null) {
                // The string is mapped to the ComponentType enum. Only BIZ, LABEL and CHECKBOX are
                // handled; any other constant leaves the switch without assigning, so the result
                // stays null.
                ComponentType type = ComponentType.getComponentTypeByDesc(typeName);
                switch (type) {
                    case BIZ:
                        // Business components need a second lookup on "tag", so the choice is
                        // handed on with the same object instead of being made here.
                        component = createBizComponent(componentData);
                        break;
                    case LABEL:
                        component = new LabelComponent(componentData);
                        break;
                    case CHECKBOX:
                        component = new CheckBoxComponent(componentData);
                        break;
                }
            }
        }
        return component;
    }

    /**
     * 构造业务相关组件
     *
     * @param componentData 必须根据tag字段来识别具体组件
     * @return 具体业务组件
     */
    private static Component createBizComponent(final JSONObject componentData) {
        // The same null-on-miss rule as in create applies: null data, a missing "tag" string, or a
        // tag constant without a case below all give null.
        Component component = null;
        if (componentData != null) {
            final String componentTagName = componentData.getString("tag");
            if (componentTagName != null) {
                // Each handled tag yields one class built from the whole object. For example, a
                // "tag" that resolves to STORAGE produces a StorageComponent.
                ComponentTag componentTag = ComponentTag.getComponentTagByDesc(componentTagName);
                switch (componentTag) {
                    case STORAGE:
                        component = new StorageComponent(componentData);
                        break;
                    case SELLER:
                        component = new SellerComponent(componentData);
                        break;
                    case PAGE:
                        component = new PageComponent(componentData);
                        break;
                    case STATUS:
                        component = new StatusComponent(componentData);
                        break;
                    case ITEM:
                        component = new ItemComponent(componentData);
                        break;
                    case PAY:
                        component = new PayComponent(componentData);
                        break;
                    // ORDEROP and SUB_ORDER_OP (below) build the same OrderOpComponent class, so
                    // main-order and sub-order operation data share one model.
                    case ORDEROP:
                        component = new OrderOpComponent(componentData);
                        break;
                    case ADDRESS:
                        component = new AddressComponent(componentData);
                        break;
                    case TALK_SELLER:
                        component = new TalkSellerComponent(componentData);
                        break;
                    case ORDER_INFO:
                        component = new OrderInfoComponent(componentData);
                        break;
                    // The two pay-detail tags map to separate classes. A newly added tag needs its
                    // own case here, or it falls through and yields null.
                    case PAY_DETAIL_V2:
                        component = new PayDetailComponentV2(componentData);
                        break;
                    case PAY_DETAIL:
                        component = new PayDetailComponent(componentData);
                        break;
                    case MEMO:
                        component = new MemoComponent(componentData);
                        break;
                    case SUB_ORDER_OP:
                        component = new OrderOpComponent(componentData);
                        break;
                    case LOGISTICS_HOLDER:
                        component = new LogisticsHolderComponent(componentData);
                        break;
                    case RECOMMEND_HOLDER:
                        component = new RecommendHolderComponent(componentData);
                        break;
                    case SERVICE_INFO:
                        component = new ServiceInfoComponent(componentData);
                        break;
                    case STEP:
                        component = new StepComponent(componentData);
                        break;
                    case GALLERY:
                        component = new GalleryComponent(componentData);
                        break;
                    case TEMPLATE:
                        component = new TemplateComponent(componentData);
                        break;
                    case ORDER_TIMEOUT:
                        component = new OrderTimeOutComponent(componentData);
                        break;
                }
            }
        }
        return component;
    }
}
