package unnamed;

/** One shop score sent with a comment: its type, or the title of an earlier score row. */
public class MainOrderData {

    private int type;
    private int score;
    private String title;

    public MainOrderData(int type, int score) {
        this.type = type;
        this.score = score;
    }

    public MainOrderData(int score, String title) {
        this.score = score;
        this.title = title;
    }
}
