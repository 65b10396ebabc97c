/*
 * A Bmob data object that holds a single announcement text field.
 */
package com.velvaza.AIDELayouthelper;

import cn.bmob.v3.BmobObject;

public class GongGao extends BmobObject{
	private String GongGao;
	public String getgonggao() {
		return GongGao;
	}
	public void setgonggao(String gonggao) {
		this.GongGao = gonggao;
	}
}
