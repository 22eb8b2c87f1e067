// Stands in for the host app's login account: who is logged in.
package unnamed;

public class LoginInfo {

    public final String userId;
    public final String nick;
    public final String sid;

    public LoginInfo(String userId, String nick, String sid) {
        this.userId = userId;
        this.nick = nick;
        this.sid = sid;
    }
}
