/*
 * Registry keyed by class: register stores a service, and getService and getAttribute look values
 * up.
 */
package com.tmall.wireless.mcartsdk.core;

public interface CartServiceManager {

    <T> T getService(Class<T> serviceClass);

    <T> void register(Class<T> serviceClass, T service);

    <T> T getAttribute(Class<T> serviceClass);
}
