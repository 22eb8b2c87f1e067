package unnamed;

/** biz/invalidGroup: the title over items that cannot be bought. */
public class OrderInfoComponent2 extends Component2 {
    public String getTitle() {
        return string("title");
    }
}
