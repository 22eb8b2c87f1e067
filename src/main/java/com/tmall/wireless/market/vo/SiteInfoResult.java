/*
 * Serializable result of a site info lookup: a success flag and the site details.
 */
package com.tmall.wireless.market.vo;

import java.io.Serializable;

/**
 * 站点信息结果
 * 
 */
public class SiteInfoResult implements Serializable {
    public boolean success;
    public SiteInfo siteInfo;
}
