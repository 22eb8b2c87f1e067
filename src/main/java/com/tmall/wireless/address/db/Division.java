/*
 * Holds one division record as public string fields. It has helpers to build a fixed root record,
 * to copy names out of a list in list order, and to order records by their code read as an
 * integer.
 */
package com.tmall.wireless.address.db;

import java.io.Serializable;
import java.util.List;

import unnamed.AddressLog;

public class Division implements Serializable, Comparable<Division> {

	public Division(String name, String code, String parent, String isLeaf, String post) {
		divisionName = name;
		this.isLeaf = isLeaf;
		divisionCode = code;
		this.parent = parent;
		this.post = post;
	}
	
	public Division() {}
	
	public String divisionName;

	public String isLeaf;

	public String divisionCode;

	public String parent;

	public String post;
	
	/**
	 * Builds a new root record on every call, with empty name and post, code "1", parent "0" and
	 * leaf flag "0".
	 */
	public static Division getRoot() {
		return new Division("", "1", "0", "0", "");
	}
	
	public static String[] toNameStringArray(List<Division> divisions) {
		String[] codes = new String[divisions.size()];
		for (int i = 0; i < divisions.size(); i++) {
			Division d = divisions.get(i);
			codes[i] = d.divisionName;
		}
		
		return codes;
	}
	
	@Override
	public String toString() {
		return "Division Code: " + divisionCode + "; Division Name: " + divisionName;
	}

	/**
	 * Compares codes numerically, so "9" sorts before "10". If either code is null or not a
	 * decimal int, the parse failure is logged and the pair counts as equal (0).
	 */
	@Override
	public int compareTo(Division another) {
		int diff = 0;
		try {
			int me = Integer.valueOf(this.divisionCode);
			int it = Integer.valueOf(another.divisionCode);
			if (me > it) {
				diff = 1;
			} else if (me < it) {
				diff = -1;
			}
		} catch (NumberFormatException e) {
			AddressLog.log("Division", e.getMessage());
		}
		
		return diff;
	}
}
