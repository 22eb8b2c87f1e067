// Stand-in for the network gateway's error when no login implementation is set (remote business).
package com.taobao.tao.remotebusiness.login;

public class LoginNotImplementException extends RuntimeException {

    public LoginNotImplementException(String message) {
        super(message);
    }
}
