package unnamed;

/** bridge: a row that opens a web page and takes its answer back as data. */
public class BridgeComponent extends Component2 {
    public String getUrl() {
        return string("url");
    }

    public String getData() {
        return string("data");
    }

    public void setData(String data) {
        set("data", data);
    }

    public String getIconUrl() {
        return string("iconUrl");
    }

    public String getTitle() {
        return string("title");
    }

    public String getSubtitle() {
        return string("subtitle");
    }

    public String getSelectedOptionName() {
        return string("selectedOptionName");
    }
}
