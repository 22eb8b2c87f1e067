package com.taobao.order.model;

/**
 * Text style sent with fee lines and label parts.
 */
public class CSS {
    public boolean bold;
    public String color;
    public int fontSize;
    public boolean strikeThrough;
}
