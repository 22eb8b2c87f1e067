package unnamed;

import android.text.TextUtils;

import com.tmall.wireless.address.bean.AddressInfo;

import java.util.List;

/**
 * Removes the town name from the start of each address detail, so it is not shown twice next to
 * the town.
 */
public class AddressTrimmer {

    /**
     * Trim the prefix `town` in address details.
     *
     * @param addressInfos
     */
    public static void trimAddressDetails(List<AddressInfo> addressInfos) {
        // A null list is a no-op. Entries are edited in place and nothing is returned.
        if (addressInfos != null) {
            for (AddressInfo info : addressInfos) {
                trimTownPrefix(info);
            }
        }
    }

    /**
     * If address detail starts with town, trim `town`.
     * <h1>Example</h1>
     * If town is 长安街道, the address detail is `长安街道3路113号`, the result will be `3路113号`.
     *
     * @param info {@link com.tmall.wireless.address.bean.AddressInfo}
     */
    public static void trimTownPrefix(AddressInfo info) {
        // All four checks must pass; a null info or an empty detail or town leaves the entry
        // unchanged.
        if (info != null
                && !TextUtils.isEmpty(info.addressDetail)
                && !TextUtils.isEmpty(info.town)
                && info.addressDetail.startsWith(info.town)) {
            info.addressDetail = info.addressDetail.substring(info.town.length());
        }
    }
}
