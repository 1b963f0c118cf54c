/*
 * Holds a list of dictionary type beans and a list of type strings. The constructor leaves both
 * lists null, while create returns an instance with both set to empty lists, ready to fill.
 */
package com.cyleto.erp.base;

import com.cyleto.erp.bean.DictTypeBean;

import java.util.ArrayList;

public class DictTypeBeanListResult{
	private ArrayList<DictTypeBean> dictTypeBeans;
	private ArrayList<String> typeList;

	public ArrayList<DictTypeBean> getDictTypeBeans() {
		return dictTypeBeans;
	}

	public void setDictTypeBeans(ArrayList<DictTypeBean> dictTypeBeans) {
		this.dictTypeBeans = dictTypeBeans;
	}

	public ArrayList<String> getTypeList() {
		return typeList;
	}

	public void setTypeList(ArrayList<String> typeList) {
		this.typeList = typeList;
	}

	public static DictTypeBeanListResult create(){
		DictTypeBeanListResult bean=new DictTypeBeanListResult();
		bean.setDictTypeBeans(new ArrayList<>());
		bean.setTypeList(new ArrayList<>());
		return bean;
	}
}
