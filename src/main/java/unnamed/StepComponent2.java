package unnamed;

/**
 * verificationCode: a code field with a send button; fields title, placeholder, value (the code
 * typed), sendMode (send requests; above 0 the code is sent), codeSent, countDown, buttonText,
 * defaultButtonText.
 */
public class StepComponent2 extends Component2 {
    public String getTitle() {
        return string("title");
    }

    public String getPlaceholder() {
        return string("placeholder");
    }

    public String getValue() {
        return string("value");
    }

    public void setValue(String value) {
        set("value", value);
    }

    public void setInputValue(String value) {
        fields.put("value", value);
    }

    public String getButtonText() {
        return string("buttonText");
    }

    public String getDefaultButtonText() {
        return string("defaultButtonText");
    }

    public int getSendMode() {
        return integer("sendMode");
    }

    public void setSendMode(int mode) {
        set("sendMode", mode);
    }

    public boolean isCodeSent() {
        return bool("codeSent");
    }

    public void sendCode() {
        set("codeSent", true);
    }

    public int getCountDownSeconds() {
        return integer("countDown");
    }
}
