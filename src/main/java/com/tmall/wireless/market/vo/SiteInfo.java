package com.tmall.wireless.market.vo;

import java.io.Serializable;

/**
 * 站点详情
 * 
 */
public class SiteInfo implements Serializable {
    /**
     * 站点id
     */
    public String siteId;
    /**
     * 站点名称(db)
     */
    public String siteName;
    /**
     * 站点名称
     */
    public String siteChName;
    /**
     * 卖家信息(db)
     */
    public String sellers;
    /**
     * 卖家id
     */
    public String sellerId;
    /**
     * 卖家xid
     */
    public String sellerXid;
    /**
     * 城市id
     */
    public String cityId;
    /**
     * 城市名称
     */
    public String cityName;
    /**
     * 天猫tpId
     */
    public String tpId;
    /**
     * 城市id
     */
    public String acturalCityId;
    /**
     * 城市级别
     */
    public String logica;
    /**
     * 省份名称
     */
    public String provinceName;
    /**
     * 是否支持开通
     */
    public String isSupported;
}
