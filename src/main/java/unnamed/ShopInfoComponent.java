package unnamed;

/** biz/orderInfo: one shop's order header. */
public class ShopInfoComponent extends Component2 {
    public String getTitle() {
        return string("title");
    }

    public String getIcon() {
        return string("icon");
    }
}
