package unnamed;

/** biz/orderGroup: a group title over several orders. */
public class OrderGroupComponent extends Component2 {
    public String getTitle() {
        return string("title");
    }
}
