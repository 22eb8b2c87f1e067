// Stands in for the host app's login: a plain in-memory session, logged in by default as the
// backend seed's buyer. logout() and the host's "login" page (HostPageActivity) change it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LoginManager2 {

    public interface LoginListener {
        void onLogin(LoginInfo loginInfo);

        void onLogout();
    }

    /** The seed buyer. */
    public static final LoginInfo BUYER = new LoginInfo("10001", "buyer", "sid-10001");

    private static LoginInfo current = BUYER;
    private static final List<LoginListener> LISTENERS = new ArrayList<LoginListener>();

    private LoginManager2() {
    }

    public static synchronized boolean isLoggedIn() {
        return current != null;
    }

    /** The logged-in user, or null when logged out. */
    public static synchronized LoginInfo getUserInfo() {
        return current;
    }

    /** Logs the seed buyer in. */
    public static void login() {
        LoginInfo info;
        synchronized (LoginManager2.class) {
            current = BUYER;
            info = current;
        }
        for (LoginListener l : listeners()) {
            l.onLogin(info);
        }
    }

    public static void logout() {
        synchronized (LoginManager2.class) {
            current = null;
        }
        for (LoginListener l : listeners()) {
            l.onLogout();
        }
    }

    public static synchronized void addListener(LoginListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static synchronized void removeListener(LoginListener listener) {
        LISTENERS.remove(listener);
    }

    private static synchronized List<LoginListener> listeners() {
        return new ArrayList<LoginListener>(LISTENERS);
    }
}
