package unnamed;

/** One shop score row of the render data (0 attitude, 1 delivery speed, 2 logistics speed). */
public class DsrInfo {

    private int type;
    private int score;
    private String title;

    public int getType() {
        return type;
    }

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }
}
