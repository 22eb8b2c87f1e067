/*
 * Plain data object for one order service entry: an id, a name, description lines, a display type,
 * a link and an icon.
 */
package com.tmall.wireless.mcartsdk.bean;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class OrderServiceDetail implements IMTOPDataObject {
	public String  id;  
	 public  String  name;
	public  List<String>  desc; 
	public  int		showType; 
	public  String  link;
	 public String  icon; 
	}
