package unnamed;

import org.json.JSONObject;

public class EmptyCartInfo {
    public boolean emptyCartAtmosphere = false;
    public String iconUrl;
    public String title;
    public String subTitle;
    public String highlight;
    public String actionTitle;
    public String actionUrl;

    /**
     * Keys are read in order. The first missing or wrongly typed key stops parsing, and later
     * fields keep their defaults.
     */
    public EmptyCartInfo(JSONObject jsonInfo) {
        if (jsonInfo != null) {
            try {
                emptyCartAtmosphere = jsonInfo.getBoolean("emptycartIsAtmosphere");
                iconUrl = jsonInfo.getString("iconUrl");
                title = jsonInfo.getString("title");
                subTitle = jsonInfo.getString("subTitle");
                highlight = jsonInfo.getString("highlight");
                actionTitle = jsonInfo.getString("actionTitle");
                actionUrl = jsonInfo.getString("actionUrl");
            } catch (Exception e) {
            }
        }
    }
}
