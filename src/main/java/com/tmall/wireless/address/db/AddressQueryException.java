package com.tmall.wireless.address.db;

/** A failed read or write of the division database. */
public class AddressQueryException extends Exception {
    public AddressQueryException(String message, Throwable cause) {
        super(message, cause);
    }
}
