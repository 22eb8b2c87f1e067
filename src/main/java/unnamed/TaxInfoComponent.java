package unnamed;

/** biz/taxInfo: import tax; fields title, desc, value, strikeThrough, tax (cents). */
public class TaxInfoComponent extends Component2 {
    public String getTitle() {
        return string("title");
    }

    public String getDesc() {
        return string("desc");
    }

    public String getValue() {
        return string("value");
    }

    public boolean isStrikethrough() {
        return bool("strikeThrough");
    }
}
