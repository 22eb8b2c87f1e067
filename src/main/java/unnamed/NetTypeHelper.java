/*
 * Maps the active connection from ConnectivityManager to a NetType: mobile gives NET_TYPE_23G,
 * Wi-Fi gives NET_TYPE_WIFI, and any other type gives NET_TYPE_UNKNOW.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taobao.wireless.trade.mcart.sdk.utils.NetType;

public class NetTypeHelper {

	public static NetType getNetType(Context context) {
		ConnectivityManager connectMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetType result = null;
		NetworkInfo activeNetInfo = connectMgr.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, which is also reported as
		// NET_TYPE_UNKNOW.
		if (null == activeNetInfo) {
			result = NetType.NET_TYPE_UNKNOW;
		} else {
			switch (activeNetInfo.getType()) {
			case ConnectivityManager.TYPE_MOBILE:
				result = NetType.NET_TYPE_23G;
				break;
			case ConnectivityManager.TYPE_WIFI:
				result = NetType.NET_TYPE_WIFI;
				break;
			default:
				result = NetType.NET_TYPE_UNKNOW;
				break;
			}
		}
		return result;
	}
}
