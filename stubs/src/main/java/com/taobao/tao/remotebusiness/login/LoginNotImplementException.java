// Stand-in for the network gateway's login hook error: thrown when no login implementation is set.
package com.taobao.tao.remotebusiness.login;

public class LoginNotImplementException extends RuntimeException {
    public LoginNotImplementException(String message) {
        super(message);
    }
}
