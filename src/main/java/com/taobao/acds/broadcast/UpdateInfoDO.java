/*
 * Plain serializable record of five public string fields with no behaviour of its own.
 */
package com.taobao.acds.broadcast;

import java.io.Serializable;

public class UpdateInfoDO implements Serializable {
	public String key;
	public String subKey;
	public String subVersion;
	public String operate;
	public String data;
}
