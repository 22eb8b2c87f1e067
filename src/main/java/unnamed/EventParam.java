/*
 * Carries the arguments of a posted event: basic info, storage component, URL, service ids, a
 * component and free-form params. Each setter returns this, so constructors and callers chain
 * them, as in new EventParam(info, storage).setComponent(c).
 */
package unnamed;

import com.taobao.order.component.Component;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.HashMap;

public class EventParam {
    public BasicInfo basicInfo;
    public StorageComponent storageComponent;
    public String url;

    public String serviceIds;
    public Component component;
    public HashMap<String, Object> params;

    public EventParam() {
    }

    public EventParam(BasicInfo basicInfo) {
        setBasicInfo(basicInfo);
    }

    public EventParam(BasicInfo basicInfo, StorageComponent storageComponent) {
        setBasicInfo(basicInfo).setStorageComponent(storageComponent);
    }

    public EventParam(String url) {
        setUrl(url);
    }

    public EventParam(StorageComponent mStorageComponent) {
        setStorageComponent(mStorageComponent);
    }

    public EventParam(Component component) {
        setComponent(component);
    }

    public EventParam setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;

        return this;
    }

    public EventParam setStorageComponent(StorageComponent storageComponent) {
        this.storageComponent = storageComponent;

        return this;
    }

    public EventParam setUrl(String url) {
        this.url = url;

        return this;
    }

    public EventParam setServiceIds(String serviceIds) {
        this.serviceIds = serviceIds;

        return this;
    }

    public EventParam setComponent(Component component) {
        this.component = component;

        return this;
    }

    /**
     * The params map is created on the first put, and until then params stays null; putting a
     * repeated key replaces the earlier value.
     */
    public EventParam putParam(String key, Object value) {
        if (null == params) {
            params = new HashMap<String, Object>();
        }
        params.put(key, value);

        return this;
    }
}
