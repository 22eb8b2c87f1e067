/*
 * Reads the installment toggle's title, subtitle and checked flag, and writes checked back through
 * set.
 */
package unnamed;

/** biz/installmentToggle: pay by installments or not. */
public class InstallmentComponent2 extends Component2 {
    public String getTitle() {
        return string("title");
    }

    public String getSubtitle() {
        return string("subtitle");
    }

    public boolean isChecked() {
        return bool("checked");
    }

    public void setChecked(boolean checked) {
        set("checked", checked);
    }
}
