package unnamed;

/** biz/installment: installment facts used for tracking. */
public class InstallmentComponent extends Component2 {
    public boolean isAvailable() {
        return bool("available");
    }

    public int getDefaultNumber() {
        return integer("defaultNumber");
    }
}
