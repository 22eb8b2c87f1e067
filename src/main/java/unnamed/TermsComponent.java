package unnamed;

/** biz/terms: the terms to agree to before submitting; fields title, simpleTerms, url, agreed, errorMsg. */
public class TermsComponent extends Component2 {
    public String getTitle() {
        return string("title");
    }

    public String getSimpleTerms() {
        return string("simpleTerms");
    }

    public String getUrl() {
        return string("url");
    }

    public boolean isChecked() {
        return isAgreed();
    }

    public boolean isAgreed() {
        return bool("agreed");
    }

    public void setAgreed(boolean agreed) {
        set("agreed", agreed);
    }

    @Override
    public String checkSubmit() {
        return isAgreed() ? null : string("errorMsg") == null ? "请先同意" + getTitle() : string("errorMsg");
    }
}
