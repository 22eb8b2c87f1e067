/*
 * Turns an AddressInfo from the address module into an AddressOption2 backed by a fastjson
 * JSONObject. Each address field is copied under a key of its own, and a null AddressInfo yields
 * null rather than an empty option.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.address.bean.AddressInfo;

/**
 * 根据地址模块中的地址数据构造AddressOption数据结构。
 */
public class AddressOptionFactory {
    /**
     * A shared instance; the class holds no fields, so calls through it never interfere with each
     * other.
     */
    public final static AddressOptionFactory instance = new AddressOptionFactory();

    public AddressOption2 convertAddress(AddressInfo addressInfo) {
        AddressOption2 addressOption = null;
        if (addressInfo != null) {
            JSONObject optionData = new JSONObject();
            // Several keys differ from the source fields: deliverId becomes serviceAddressId, post
            // becomes postCode, and province, city and area gain a Name suffix.
            optionData.put("serviceAddressId", addressInfo.deliverId);
            // 收件人姓名
            optionData.put("fullName", addressInfo.fullName);
            // 收件人号码
            optionData.put("mobile", addressInfo.mobile);
            // 邮编
            optionData.put("postCode", addressInfo.post);
            // 行政区划编码
            optionData.put("divisionCode", addressInfo.divisionCode);
            // 具体地址
            optionData.put("addressDetail", addressInfo.addressDetail);
            // 省信息
            optionData.put("provinceName", addressInfo.province);
            // 区域信息
            optionData.put("areaName", addressInfo.area);
            // 市信息
            optionData.put("cityName", addressInfo.city);
            // 是不是默认地址
            optionData.put("defaultAddress", addressInfo.isDefault());
            // Every converted address is marked useable, whatever the AddressInfo holds.
            optionData.put("useable", true);
            addressOption = new AddressOption2(optionData);
        }
        return addressOption;
    }
}
