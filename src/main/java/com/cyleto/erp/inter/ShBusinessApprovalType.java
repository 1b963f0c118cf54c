package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//shBusinessApproval 1:焦点申请  2：状态变更申请  3：委托申请 4:业主钥匙确认  5:房源有效期申请 7:代拓申请
@Retention(RetentionPolicy.SOURCE)
public @interface ShBusinessApprovalType {
	//换户首报申请
	int shChangeHouse = 0;
	//焦点申请
	int houseFocus = 1;
	//状态变更申请
	int houseStatusChange = 2;
	//委托申请
	int houseAuth = 3;
	//业主钥匙确认
	int keyOwner = 4;
	//房源有效期申请
	int houseValid = 5;
	//代拓申请
	int saleDelegate = 7;
	//成交换户申请
	int shProcess = 8;
	//成交审核
	int shDeal = 9;
	//租赁委托申请
	int warrant = 10;
}
