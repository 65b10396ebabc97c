/*
 * Holds one forum post as four strings: title, content, author and contact. All four are stored
 * with the record, though only title, content and author have getters.
 */
package com.velvaza.AIDELayouthelper;

import cn.bmob.v3.BmobObject;

/**
 * Bmob record of a forum post, saved by Fatie and listed by Fragment_2.
 */
public class ShouTie_FaTie extends BmobObject{
	/**
	 * The field names are the record keys: a query copies stored values back by matching these
	 * names, so renaming a field leaves the existing records' values unread.
	 */
	private String fenxiang_biaoti;
	private String fenxiang_neirong;
	private String fenxiang_zuozhe;
	private String lianxifangshi;
	public String getfenxiang_biaoti() {
		return fenxiang_biaoti;
	}
	public void setfenxiang_biaoti(String biaoti) {
		this.fenxiang_biaoti = biaoti;
	}
	public String getfenxiang_neirong() {
		return fenxiang_neirong;
	}
	public void setfenxiang_neirong(String neirong) {
		this.fenxiang_neirong = neirong;
	}
	public String getfenxiang_zuozhe() {
		return fenxiang_zuozhe;
	}
	public void setfenxiang_zuozhe(String zuozhe) {
		this.fenxiang_zuozhe = zuozhe;
	}
	public void setlianxifangshi(String lianxifangshi) {
		this.lianxifangshi = lianxifangshi;
	}
}
