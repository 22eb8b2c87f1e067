package com.tmall.wireless.address.network;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;

/** A gateway listener that is told before its request starts. */
public interface AddressActionListener extends IRemoteBaseListener {
    void preRequest();
}
