/*
 * Handles event 10 by opening the event's URL. It uses a half-screen float window when the
 * "openTarget" param is "sheet", and otherwise a full web activity with an optional refresh flag.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public class WebOpenEventHandler extends EventHandlerBase {
    public WebOpenEventHandler(OrderPresenter presenter) {
        super(presenter);
    }

    @Override
    public EventResult routeEvent(int eventId, EventParam eventParam) {
        if (eventId == 10 && eventParam != null) {
            String url = eventParam.url;
            boolean needRefresh = false;
            String paramsStr = "";
            if (eventParam.params != null) {
                if (eventParam.params.containsKey("need_refresh")) {
                    // Present values are cast to boolean, so "need_refresh" must hold a Boolean.
                    needRefresh = (boolean) eventParam.params.get("need_refresh");
                }
                // A missing openTarget leaves null, which falls through to the full web activity
                // branch.
                paramsStr = (String) eventParam.params.get("openTarget");
            }

            if (TextUtils.equals("sheet", paramsStr)) {
                openFloatWindow(url);
            } else if (!TextUtils.isEmpty(url)) {
                // H5跳转
                orderPresenter.getView().startWebActivity(url, needRefresh);
            }

            // The event counts as handled even when the URL is empty and nothing opens.
            return handledResult;
        }
        return unhandledResult;
    }

    private void openFloatWindow(String url) {
        if (!TextUtils.isEmpty(url)) {
            // For example, "page" becomes "page?isFloatWindow=true", and "page?x=1" becomes
            // "page?x=1&isFloatWindow=true".
            int index = url.indexOf("?");
            if (index == -1) {
                url = url + "?isFloatWindow=true";
            } else {
                url = url + "&isFloatWindow=true";
            }
            HashMap params = null;
            JumpUtils.openHalfScreenWebView(orderPresenter.getView().getHostActivity(), url, 4099, params);
        }
    }

}
