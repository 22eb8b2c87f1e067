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
     * A missing or wrongly typed "emptycartIsAtmosphere" stops parsing, so all fields keep their
     * defaults. Any other missing key leaves only its own field null.
     */
    public EmptyCartInfo(JSONObject jsonInfo) {
        if (jsonInfo != null) {
            try {
                emptyCartAtmosphere = jsonInfo.getBoolean("emptycartIsAtmosphere");
                iconUrl = jsonInfo.optString("iconUrl", null);
                title = jsonInfo.optString("title", null);
                subTitle = jsonInfo.optString("subTitle", null);
                highlight = jsonInfo.optString("highlight", null);
                actionTitle = jsonInfo.optString("actionTitle", null);
                actionUrl = jsonInfo.optString("actionUrl", null);
            } catch (Exception e) {
            }
        }
    }
}
