package unnamed;

import java.util.List;

/** The earlier comment of a sub-order: text, picture URLs and when it was written. */
public class HistoryInfo {

    private String text;
    private List<String> pics;
    private String time;

    public String getText() {
        return text;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getTime() {
        return time;
    }
}
