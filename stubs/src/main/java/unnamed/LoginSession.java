// Stand-in for the network gateway's login hook (the session the gateway signs requests with).
// The host always provides a login here, so the check passes.
package unnamed;

import com.taobao.tao.remotebusiness.login.LoginNotImplementException;

public final class LoginSession {

    private LoginSession() {
    }

    public static void ensureLogin() throws LoginNotImplementException {
    }
}
