/*
 * Generic predicate: accept returns true for values that pass.
 */
package com.tmall.wireless.mcartsdk.core.filter;

public interface Filter<T> {

    boolean accept(T t);
}
