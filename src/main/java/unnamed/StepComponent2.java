package unnamed;

/**
 * verificationCode: a code field with a send button; fields title, placeholder, value (the code
 * typed), sendCount, sendMode, countDown, buttonText, defaultButtonText.
 */
public class StepComponent2 extends Component2 {
    public String getTitle() { return string("title"); }
    public String getPlaceholder() { return string("placeholder"); }
    public String getValue() { return string("value"); }
    public void setValue(String value) { set("value", value); }
    public void setInputValue(String value) { fields.put("value", value); }
    public String getButtonText() { return string("buttonText"); }
    public String getDefaultButtonText() { return string("defaultButtonText"); }
    public int getSendMode() { return integer("sendMode"); }
    public int getSendCount() { return integer("sendCount"); }
    public void setSendCount(int count) { set("sendCount", count); }
    public boolean isCodeSent() { return getSendCount() > 0; }
    public void sendCode() { setSendCount(getSendCount() + 1); }
    public int getCountDownSeconds() { return integer("countDown"); }
}
