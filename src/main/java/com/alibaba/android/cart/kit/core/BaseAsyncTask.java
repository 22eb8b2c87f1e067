/*
 * Abstract Runnable base that carries task bookkeeping: a name, a cancel flag, retry and attempt
 * counters, a timeout, progress, a start time and a volatile lifecycle status that starts at
 * PENDING.
 */
package com.alibaba.android.cart.kit.core;

public abstract class BaseAsyncTask implements Runnable {
    protected boolean cancelled = false;
    protected String name = null;
    protected int retryCount = 0;
    private volatile Status status = Status.PENDING;
    private TaskCallback listener = null;
    protected int timeoutMs = 300;
    protected int attemptCount = 0;
    private boolean enabled = true;
    private int maxRetries = 5;
    private long startTime = 0;
    protected int progress = 0;

    public enum Status {
        PENDING,
        RUNNING,
        FINISHED,
        CANCELLED,
    }

    public static interface TaskCallback {
    }
}
