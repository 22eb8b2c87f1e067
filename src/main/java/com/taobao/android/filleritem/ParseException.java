package com.taobao.android.filleritem;

/**
 * A coudan field that does not read as "value:type".
 */
public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
