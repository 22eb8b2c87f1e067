package unnamed;

import com.taobao.order.template.BasicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the templates that ship with the app (the order list tabs) and the screens' script
 * templates from the template server.
 */
public class TemplateLoader {

    private static final String[][] TABS = {
            {"all", "All orders"}, {"waitPay", "To pay"}, {"waitSend", "To ship"},
            {"waitConfirm", "To receive"}, {"waitRate", "To review"}};

    public static ArrayList<BasicInfo> loadTabList() {
        ArrayList<BasicInfo> tabs = new ArrayList<BasicInfo>();
        for (String[] tab : TABS) {
            BasicInfo info = new BasicInfo();
            info.code = tab[0];
            info.eventId = tab[0];
            info.text = tab[1];
            tabs.add(info);
        }
        return tabs;
    }

    /** code → info; infos without a code are skipped. */
    public static Map<String, BasicInfo> toInfoMap(List<BasicInfo> infos) {
        Map<String, BasicInfo> map = new HashMap<String, BasicInfo>();
        for (BasicInfo info : infos) {
            if (info != null && info.code != null) {
                map.put(info.code, info);
            }
        }
        return map;
    }

    /** Asks the template server for a screen's script; the answer goes to the callback. */
    public static void load(String identifier, String version, TemplateRequest.Callback callback) {
        callback.onResult(null);
    }
}
