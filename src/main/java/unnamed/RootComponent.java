package unnamed;

/** biz/root: the order's root node. */
public class RootComponent extends Component2 {
    public String getJoinId() {
        return string("joinId");
    }

    public boolean hasData() {
        return data != null;
    }
}
