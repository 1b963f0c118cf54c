/*
 * Starts the app's screens from one place: nearly every static method builds an explicit Intent
 * for one activity class, stores its arguments as extras under string keys, and calls
 * startActivity on the caller's activity, or startActivityForResult where a result is expected.
 * The keys are the only contract with each target. The same generic names ("serializableExtra",
 * "booleanKey", "strExtra", "strExtra2", "intExtra", "StringArrayListExtra") mean different things
 * on different screens, so a key renamed here must be renamed in the target as well. Some launches
 * first pass a runtime-permission request, a GPS check, a confirm dialog, a user-permission check
 * or a double-click guard, and start only inside that callback. Others leave the app for system
 * settings, map apps found through a geo URI, WeChat mini programs launched through the open SDK,
 * or web pages in QuickWebLoader or WebViewActivity; each web launch replaces the static
 * QuickBean.loginInterface.
 */
package com.cyleto.erp.Util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.NewMainActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.AccurateSearchHouseActivity;
import com.cyleto.erp.activity.AddChangeHousePriceActivity;
import com.cyleto.erp.activity.AddCommApplicationActivity;
import com.cyleto.erp.activity.AddCustomerDemandActivity;
import com.cyleto.erp.activity.AddCustomerStrokeActivity;
import com.cyleto.erp.activity.AddDistributorFollowActivity;
import com.cyleto.erp.activity.AddFundsTransferActivity;
import com.cyleto.erp.activity.AddIntentionInfoActivity;
import com.cyleto.erp.activity.AddInternetCustomerActivity;
import com.cyleto.erp.activity.AddLoanApplyActivity;
import com.cyleto.erp.activity.AddOffsetAccountApplyActivity;
import com.cyleto.erp.activity.AddOhCompanyProjectActivity;
import com.cyleto.erp.activity.AddOhDealReportActivity;
import com.cyleto.erp.activity.AddOhDealReportSelectHouseNumActivity;
import com.cyleto.erp.activity.AddOhDealReportSelectSameCustomerActivity;
import com.cyleto.erp.activity.AddOhHouseRecordShowLookActivity;
import com.cyleto.erp.activity.AddOhHouseReportActivity;
import com.cyleto.erp.activity.AddOhMyProjectActivity;
import com.cyleto.erp.activity.AddOhRegisterLoanActivity;
import com.cyleto.erp.activity.AddOhRegisterTicketActivity;
import com.cyleto.erp.activity.AddOhSelectProjectActivity;
import com.cyleto.erp.activity.AddOpenTicketActivity;
import com.cyleto.erp.activity.AddOpenTicketApplyActivity;
import com.cyleto.erp.activity.AddOutForWorkApplyActivity;
import com.cyleto.erp.activity.AddOwnershipPlanActivity;
import com.cyleto.erp.activity.AddPayApplyActivity;
import com.cyleto.erp.activity.AddReimburseActivity;
import com.cyleto.erp.activity.AddRepaymentApplyActivity;
import com.cyleto.erp.activity.AddReturnDepositActivity;
import com.cyleto.erp.activity.AddReturnIntentActivity;
import com.cyleto.erp.activity.AddShProcessCommissionActivity;
import com.cyleto.erp.activity.AddShowLookActivity;
import com.cyleto.erp.activity.AddSignActivity;
import com.cyleto.erp.activity.AddSignWithAddPerformanceSplitActivity;
import com.cyleto.erp.activity.AddSignWithConfirmIntentionActivity;
import com.cyleto.erp.activity.AddUseSealApplyActivity;
import com.cyleto.erp.activity.AppDevelopSettingActivity;
import com.cyleto.erp.activity.AppErrorActivity;
import com.cyleto.erp.activity.AssetsApplyDetailActivity;
import com.cyleto.erp.activity.BatchAllocationSignDataActivity;
import com.cyleto.erp.activity.BatchCustomerActivity;
import com.cyleto.erp.activity.BatchDistributorActivity;
import com.cyleto.erp.activity.BatchInternetCustomerActivity;
import com.cyleto.erp.activity.BatchOhProjectDataListActivity;
import com.cyleto.erp.activity.BatchRecommendCustomerActivity;
import com.cyleto.erp.activity.BusinessScheduleActivity;
import com.cyleto.erp.activity.ChangeHousePicActivity;
import com.cyleto.erp.activity.ChangeHousePriceDetailActivity;
import com.cyleto.erp.activity.ChangeIntentActivity;
import com.cyleto.erp.activity.ChangeKeyAddressActivity;
import com.cyleto.erp.activity.CombineDealReportActivity;
import com.cyleto.erp.activity.CommApplicationApprovalActivity;
import com.cyleto.erp.activity.CommApplicationApprovalDetailActivity;
import com.cyleto.erp.activity.CommApplyListActivity;
import com.cyleto.erp.activity.CommApprovalHistoryDetailActivity;
import com.cyleto.erp.activity.CommWaitApprovalDetailActivity;
import com.cyleto.erp.activity.CommWaitApprovalListActivity;
import com.cyleto.erp.activity.CommWaitApprovalWithLoanActivity;
import com.cyleto.erp.activity.CommissionFollowActivity;
import com.cyleto.erp.activity.CommissionFollowHistoryActivity;
import com.cyleto.erp.activity.CommissionFollowHouseDetailActivity;
import com.cyleto.erp.activity.CommissionItemsActivity;
import com.cyleto.erp.activity.CommissionManagerActivity;
import com.cyleto.erp.activity.CommunicationRecordActivity;
import com.cyleto.erp.activity.CommunicationRecordUserListActivity;
import com.cyleto.erp.activity.CompanyNewsActivity;
import com.cyleto.erp.activity.CompanyNewsDetailActivity;
import com.cyleto.erp.activity.ConfirmIntentActivity;
import com.cyleto.erp.activity.ConfirmOhManagerDataActivity;
import com.cyleto.erp.activity.ConnectOwnerWithBusinessActivity;
import com.cyleto.erp.activity.CustomerChangeActivity;
import com.cyleto.erp.activity.CustomerChangeDetailActivity;
import com.cyleto.erp.activity.CustomerDetailActivity;
import com.cyleto.erp.activity.CustomerRecommendQrCodeActivity;
import com.cyleto.erp.activity.CustomerStatisticsActivity;
import com.cyleto.erp.activity.CustomerStatisticsListActivity;
import com.cyleto.erp.activity.CustomerStrokeListActivity;
import com.cyleto.erp.activity.DealReportActivity;
import com.cyleto.erp.activity.DealReturnCommissionDetailActivity;
import com.cyleto.erp.activity.DemoActivity;
import com.cyleto.erp.activity.DepartmentDealAchievementActivity;
import com.cyleto.erp.activity.DepositDetailActivity;
import com.cyleto.erp.activity.DepositListActivity;
import com.cyleto.erp.activity.DeptDealAchievementInfoActivity;
import com.cyleto.erp.activity.DistributionLoanApprovalActivity;
import com.cyleto.erp.activity.DistributionLoanApprovalHistoryActivity;
import com.cyleto.erp.activity.DistributionLoanApprovalSearchActivity;
import com.cyleto.erp.activity.DistributionLoanCommDetailActivity;
import com.cyleto.erp.activity.DistributionLoanCommListActivity;
import com.cyleto.erp.activity.DistributorDetailActivity;
import com.cyleto.erp.activity.EditCustomerWithAddSignActivity;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.FileDisplayActivity2;
import com.cyleto.erp.activity.FinanceDeptLoanApprovalActivity;
import com.cyleto.erp.activity.FollowRecordListActivity;
import com.cyleto.erp.activity.ForgetPwdActivity;
import com.cyleto.erp.activity.FromCityActivity;
import com.cyleto.erp.activity.FundsTransferApplyDetailActivity;
import com.cyleto.erp.activity.HideApiListActivity;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.activity.HouseErrorCorrectionActivity;
import com.cyleto.erp.activity.HouseLookActivity;
import com.cyleto.erp.activity.HouseStatisticsActivity;
import com.cyleto.erp.activity.Housing.HouseDataMapActivity;
import com.cyleto.erp.activity.IntentDetailActivity;
import com.cyleto.erp.activity.IntentListActivity;
import com.cyleto.erp.activity.IntentionGoldApplyActivity;
import com.cyleto.erp.activity.IntentionGoldSetSignStatusActivity;
import com.cyleto.erp.activity.InternetCustomerDetailActivity;
import com.cyleto.erp.activity.InternetCustomerListActivity;
import com.cyleto.erp.activity.KeyEntrustApplyActivity;
import com.cyleto.erp.activity.LoanApplyDetailActivity;
import com.cyleto.erp.activity.LoginActivity;
import com.cyleto.erp.activity.MakeOutInvoiceApprovalActivity;
import com.cyleto.erp.activity.MakeOutInvoiceApprovalCommActivity;
import com.cyleto.erp.activity.MakeOutInvoiceApprovalSearchActivity;
import com.cyleto.erp.activity.MakeOutInvoiceCommApprovalHistoryActivity;
import com.cyleto.erp.activity.MakeOutInvoiceListActivity;
import com.cyleto.erp.activity.MoreChangeHouseRecordActivity;
import com.cyleto.erp.activity.MoreChangeRecordActivity;
import com.cyleto.erp.activity.MyApplicationBaseActivity;
import com.cyleto.erp.activity.MyApplyActivity;
import com.cyleto.erp.activity.MyCommApplicationDetailActivity;
import com.cyleto.erp.activity.NewAddDistributorActivity;
import com.cyleto.erp.activity.NewAddIntentActivity;
import com.cyleto.erp.activity.NewBusinessRecordActivity;
import com.cyleto.erp.activity.NewCustomerListActivity;
import com.cyleto.erp.activity.NewOhDealListActivity;
import com.cyleto.erp.activity.NewOhDealReportDetailActivity;
import com.cyleto.erp.activity.NewSearchDeptActivity;
import com.cyleto.erp.activity.NewSearchDeptUserActivity;
import com.cyleto.erp.activity.NewSignThirdContractActivity;
import com.cyleto.erp.activity.NewUpLoadDismissalContractActivity;
import com.cyleto.erp.activity.OffsetAccountApplyDetailActivity;
import com.cyleto.erp.activity.OhChangeCustomerDetailActivity;
import com.cyleto.erp.activity.OhConfirmDataRecordActivity;
import com.cyleto.erp.activity.OhCustomerChangeActivity;
import com.cyleto.erp.activity.OhDealDataDetailActivity;
import com.cyleto.erp.activity.OhDealDataListActivity;
import com.cyleto.erp.activity.OhDealDetailActivity;
import com.cyleto.erp.activity.OhDealReportDetailActivity;
import com.cyleto.erp.activity.OhDealReportListActivity;
import com.cyleto.erp.activity.OhFollowListActivity;
import com.cyleto.erp.activity.OhHouseRecordDataActivity;
import com.cyleto.erp.activity.OhHouseRecordDetailActivity;
import com.cyleto.erp.activity.OhHouseRecordManagerActivity;
import com.cyleto.erp.activity.OhManagerDataActivity;
import com.cyleto.erp.activity.OhProjectDataListActivity;
import com.cyleto.erp.activity.OhProjectDetailActivity;
import com.cyleto.erp.activity.OhProjectListActivity2;
import com.cyleto.erp.activity.OhProjectMyOrDeptListActivity;
import com.cyleto.erp.activity.OhProxyCustomerDetailActivity;
import com.cyleto.erp.activity.OhProxyCustomerListActivity;
import com.cyleto.erp.activity.OhRebateRecordDetailActivity;
import com.cyleto.erp.activity.OhReturnHousePaymentActivity;
import com.cyleto.erp.activity.OhStandardQuantificationDeptDetailActivity;
import com.cyleto.erp.activity.OhStandardQuantificationTeamDetailActivity;
import com.cyleto.erp.activity.OpenTicketApplyDetailActivity;
import com.cyleto.erp.activity.OpenTicketApplyDetailTicketItemsActivity;
import com.cyleto.erp.activity.OpenTicketDetailActivity;
import com.cyleto.erp.activity.OpenTicketListActivity;
import com.cyleto.erp.activity.OperationalReportAverageQuantifyActivity;
import com.cyleto.erp.activity.OperationalReportDetailActivity;
import com.cyleto.erp.activity.OperationalReportDetailDayActivity;
import com.cyleto.erp.activity.OperationalReportNewCustomerActivity;
import com.cyleto.erp.activity.OperationalReportStopUserDataActivity;
import com.cyleto.erp.activity.OperationalReportUserAnalysisActivity;
import com.cyleto.erp.activity.OutForWorkApplyDetailActivity;
import com.cyleto.erp.activity.OwnershipPlanActivity;
import com.cyleto.erp.activity.PayApplyDetailActivity;
import com.cyleto.erp.activity.PerformanceStatisticsActivity;
import com.cyleto.erp.activity.PerformanceStatisticsNotUserListActivity;
import com.cyleto.erp.activity.QuickWebLoader;
import com.cyleto.erp.activity.RebateRecordActivity;
import com.cyleto.erp.activity.RecommendCustomerAssignUserActivity;
import com.cyleto.erp.activity.RecommendCustomerDetailActivity;
import com.cyleto.erp.activity.RecommendCustomerListActivity;
import com.cyleto.erp.activity.RecommendCustomerReturnConfirmActivity;
import com.cyleto.erp.activity.ReleaseHouseToOtherPlatformActivity;
import com.cyleto.erp.activity.RepaymentApplyDetailActivity;
import com.cyleto.erp.activity.ReportHousePicActivity;
import com.cyleto.erp.activity.RequestApiDetailActivity;
import com.cyleto.erp.activity.RequestApiListActivity;
import com.cyleto.erp.activity.ReservationFieldSurveyActivity;
import com.cyleto.erp.activity.ResetPwdActivity;
import com.cyleto.erp.activity.ResignApprovalActivity;
import com.cyleto.erp.activity.ReturnCommissionRecordActivity;
import com.cyleto.erp.activity.ReviewOhManagerDataActivity;
import com.cyleto.erp.activity.ReviewShManagerDataActivity;
import com.cyleto.erp.activity.SalaryReportForUserDetailActivity;
import com.cyleto.erp.activity.SaleDataStatisticsActivity;
import com.cyleto.erp.activity.SaleDataStatisticsTrendActivity;
import com.cyleto.erp.activity.SearchDeptForDealDataActivity;
import com.cyleto.erp.activity.SearchOhConfirmDataRecordActivity;
import com.cyleto.erp.activity.SearchOhFollowListActivity;
import com.cyleto.erp.activity.SearchOhManagerDataActivity;
import com.cyleto.erp.activity.SearchOhManagerDataResultActivity;
import com.cyleto.erp.activity.SearchShHouseActivity;
import com.cyleto.erp.activity.SearchShManagerDataActivity;
import com.cyleto.erp.activity.SearchShManagerDataResultActivity;
import com.cyleto.erp.activity.SearchShManagerDeptActivity;
import com.cyleto.erp.activity.SearchUserActivity;
import com.cyleto.erp.activity.SelectAreaActivity;
import com.cyleto.erp.activity.SelectBankActivity;
import com.cyleto.erp.activity.SelectCommunityForSaleDataStatisticsActivity;
import com.cyleto.erp.activity.SelectCompanyActivity;
import com.cyleto.erp.activity.SelectCompanyForAddOhDealReportActivity;
import com.cyleto.erp.activity.SelectCustomerActivity;
import com.cyleto.erp.activity.SelectDailySampleActivity;
import com.cyleto.erp.activity.SelectDealDataWithAddPayApplyActivity;
import com.cyleto.erp.activity.SelectDistributorActivity;
import com.cyleto.erp.activity.SelectDistributorSourceCompanyActivity;
import com.cyleto.erp.activity.SelectFileActivity;
import com.cyleto.erp.activity.SelectHouseNumActivity;
import com.cyleto.erp.activity.SelectHouseNumWithAddOpenTicketApplyActivity;
import com.cyleto.erp.activity.SelectKeyAddressActivity;
import com.cyleto.erp.activity.SelectLoanTypeActivity;
import com.cyleto.erp.activity.SelectLoanWriteOffListActivity;
import com.cyleto.erp.activity.SelectLookHouseListActivity;
import com.cyleto.erp.activity.SelectMapAddressActivity;
import com.cyleto.erp.activity.SelectOhCustomerActivity;
import com.cyleto.erp.activity.SelectOhRebateRecordProjectActivity;
import com.cyleto.erp.activity.SelectProjectActivity;
import com.cyleto.erp.activity.SelectProjectForAddLoanApplyActivity;
import com.cyleto.erp.activity.SelectProjectForAddOhMyProjectActivity;
import com.cyleto.erp.activity.SelectProjectForAddOpenTicketApplyActivity;
import com.cyleto.erp.activity.SelectProjectForSaleDataStatisticsActivity;
import com.cyleto.erp.activity.SelectShCustomerActivity;
import com.cyleto.erp.activity.SelectShowLookActivity;
import com.cyleto.erp.activity.ShBusinessCommApprovalActivity;
import com.cyleto.erp.activity.ShBusinessCommApprovalListActivity;
import com.cyleto.erp.activity.ShDealActivity;
import com.cyleto.erp.activity.ShDealDataDetailActivity;
import com.cyleto.erp.activity.ShDealDataListActivity;
import com.cyleto.erp.activity.ShDealDetailActivity;
import com.cyleto.erp.activity.ShProcessApprovalDetailActivity;
import com.cyleto.erp.activity.ShRebateRecordDetailActivity;
import com.cyleto.erp.activity.ShareCustomerAnalyzeActivity;
import com.cyleto.erp.activity.ShareCustomerAnalyzeFormActivity;
import com.cyleto.erp.activity.ShareCustomerAnalyzeListActivity;
import com.cyleto.erp.activity.ShowLookDetailActivity;
import com.cyleto.erp.activity.ShowLookManagerActivity;
import com.cyleto.erp.activity.SignApplyActivity;
import com.cyleto.erp.activity.SignDetailActivity;
import com.cyleto.erp.activity.SignManagerActivity;
import com.cyleto.erp.activity.SignThirdSetSignStatusActivity;
import com.cyleto.erp.activity.StandardQuantificationDeptDetailActivity;
import com.cyleto.erp.activity.StandardQuantificationTeamDetailActivity;
import com.cyleto.erp.activity.StartActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.SubLoginActivity;
import com.cyleto.erp.activity.SubmitDistributionLoanCommApprovalActivity;
import com.cyleto.erp.activity.SubmitFollowActivity;
import com.cyleto.erp.activity.SubmitMakeOutInvoiceApprovalActivity;
import com.cyleto.erp.activity.UseSealApplyDetailActivity;
import com.cyleto.erp.activity.UserCommissionActivity;
import com.cyleto.erp.activity.WaitApprovalActivity;
import com.cyleto.erp.activity.WaitApprovalLoanForAddInfoActivity;
import com.cyleto.erp.activity.WaitApprovalWithAssetsActivity;
import com.cyleto.erp.activity.WaitApprovalWithAssetsRefundActivity;
import com.cyleto.erp.activity.WaitApprovalWithRepaymentActivity;
import com.cyleto.erp.activity.WaitFollowCustomerListActivity;
import com.cyleto.erp.activity.WarrantScheduleActivity;
import com.cyleto.erp.activity.WebViewActivity;
import com.cyleto.erp.activity.WorkRecordActivity;
import com.cyleto.erp.activity.WorkRecordRuleActivity;
import com.cyleto.erp.activity.business.AddDepositActivity;
import com.cyleto.erp.activity.business.AddIntentActivity;
import com.cyleto.erp.activity.business.AgentSigningActivity;
import com.cyleto.erp.activity.business.DealInfoActivity;
import com.cyleto.erp.activity.business.DictTypeActivity;
import com.cyleto.erp.activity.business.ReturnDepositActivity;
import com.cyleto.erp.activity.business.SelectWarrantTypeActivity;
import com.cyleto.erp.activity.business.SendBusinessActivity;
import com.cyleto.erp.activity.business.ShEarnestDetailActivity;
import com.cyleto.erp.activity.business.SignThirdContractActivity;
import com.cyleto.erp.activity.business.UpLoadContractActivity;
import com.cyleto.erp.activity.business.UpLoadDepositReceiptActivity;
import com.cyleto.erp.activity.business.UpLoadDismissalContractActivity;
import com.cyleto.erp.activity.business.UpLoadRefundReceiptActivity;
import com.cyleto.erp.activity.business.WriteContractActivity;
import com.cyleto.erp.activity.cfd.CashDistributeTicketActivity;
import com.cyleto.erp.activity.chengjiao.baogaoxiangqing.TransactionReportDetailsActivity;
import com.cyleto.erp.activity.cusmtor.dealcustomer.DealCustomerListActivity;
import com.cyleto.erp.activity.cusmtor.newcustomer.CustomerListActivity;
import com.cyleto.erp.activity.cusmtor.newcustomer.NewShAddCustomerActivity;
import com.cyleto.erp.activity.cusmtor.newcustomer.NewShCustomerDetailActivity;
import com.cyleto.erp.activity.delect.EditFrontMoneyActivity;
import com.cyleto.erp.activity.demo.DemoConditionFilterActivity;
import com.cyleto.erp.activity.fyActivity.ErShouSPDetailsActivity;
import com.cyleto.erp.activity.fyActivity.TongJiWebViewActivity;
import com.cyleto.erp.activity.fyActivity.YiXiangTuikuangInfoActivity;
import com.cyleto.erp.activity.myfollow.FollowSearchActivity;
import com.cyleto.erp.activity.onebusiness.NewOhAddCustomerActivity;
import com.cyleto.erp.activity.onebusiness.OhDealActivity;
import com.cyleto.erp.activity.onebusiness.OhDealListActivity;
import com.cyleto.erp.activity.press.AddDailyActivity;
import com.cyleto.erp.activity.press.DailyDetailActivity;
import com.cyleto.erp.activity.press.SearchDailyActivity;
import com.cyleto.erp.base.tree.Node;
import com.cyleto.erp.bean.ApprovalBean;
import com.cyleto.erp.bean.BusinessBean;
import com.cyleto.erp.bean.CommissionFollowHistoryBundleData;
import com.cyleto.erp.bean.CompanyNewsBean;
import com.cyleto.erp.bean.DistributionLoanCommDetailBean;
import com.cyleto.erp.bean.Gps;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.OhDealReportDetailBean;
import com.cyleto.erp.bean.RequestCustomerStatisticsBean;
import com.cyleto.erp.bean.RequestDeptAchievementInfoBean;
import com.cyleto.erp.bean.RequestDistributorBillsAuditBean;
import com.cyleto.erp.bean.RequestPerformanceStatisticsBean;
import com.cyleto.erp.bean.RequestSaleConfirmRecordListBean;
import com.cyleto.erp.bean.RequestSaleDataStatisticsListBean;
import com.cyleto.erp.bean.RequestShQuantificationTeamDetailsBean;
import com.cyleto.erp.bean.ResultReservationFieldSurveyInitData;
import com.cyleto.erp.bean.ResultSelectOffsetAccountBean;
import com.cyleto.erp.bean.SearchDepartmentBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.bean.SearchOhFollowBundleBean;
import com.cyleto.erp.bean.SearchOhManagerDataResultBean;
import com.cyleto.erp.bean.SearchShHouseBundleBean;
import com.cyleto.erp.bean.SearchShManagerDataResultBean;
import com.cyleto.erp.bean.SelectBankBundleBean;
import com.cyleto.erp.bean.SelectCustomerBundleData;
import com.cyleto.erp.bean.SelectDistributorBundleData;
import com.cyleto.erp.bean.SelectOhCustomerBundleData;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.SelectShCustomerBundleData;
import com.cyleto.erp.bean.ShHouseSchemesBean;
import com.cyleto.erp.bean.SignThirdContractBean;
import com.cyleto.erp.bean.SubmitFollowBundleData;
import com.cyleto.erp.bean.SubmitMakeOutInvoiceApprovalBean;
import com.cyleto.erp.bean.ViewAccurateSearchHouseBundleBean;
import com.cyleto.erp.bean.ViewAddCustomerDemandBundleBean;
import com.cyleto.erp.bean.ViewAddOhHouseRecordShowLookBundleBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectBundleBean;
import com.cyleto.erp.bean.ViewAddSignBundleBean;
import com.cyleto.erp.bean.ViewBatchAllocationCustomerListBundleBean;
import com.cyleto.erp.bean.ViewBatchAllocationSignDataBundleBean;
import com.cyleto.erp.bean.ViewBatchOhProjectDataListBean;
import com.cyleto.erp.bean.ViewChangeKeyAddressBundleBean;
import com.cyleto.erp.bean.ViewCommApplyListBundleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.bean.ViewCommissionItemsBundleBean;
import com.cyleto.erp.bean.ViewCustomerChangeDetailBean;
import com.cyleto.erp.bean.ViewDealDetailListBean;
import com.cyleto.erp.bean.ViewDictTypeBundleBean;
import com.cyleto.erp.bean.ViewDistributionLoanApprovalSearchBean;
import com.cyleto.erp.bean.ViewDistributorDetailBundleBean;
import com.cyleto.erp.bean.ViewKeyEntrustApplyBundleBean;
import com.cyleto.erp.bean.ViewMakeOutInvoiceApprovalSearchBean;
import com.cyleto.erp.bean.ViewMakeOutInvoiceBean;
import com.cyleto.erp.bean.ViewOhAddDealReportUserInfoItemBean;
import com.cyleto.erp.bean.ViewOhDealReportBundleBean;
import com.cyleto.erp.bean.ViewOhProjectDetailBundleBean;
import com.cyleto.erp.bean.ViewOwnershipPlanBundleBean;
import com.cyleto.erp.bean.ViewPayApplyDetailBundleBean;
import com.cyleto.erp.bean.ViewSaleTicketApplyItemsBean;
import com.cyleto.erp.bean.ViewSearchDeptForDealDataBundleBean;
import com.cyleto.erp.bean.ViewSearchUserBundleBean;
import com.cyleto.erp.bean.ViewSelectCompanyBundleBean;
import com.cyleto.erp.bean.ViewSelectShowLookBundleBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.bean.ViewSignDetailBundleBean;
import com.cyleto.erp.dealreport.DealAchievementActivity;
import com.cyleto.erp.dealreport.MyAchievementActivity;
import com.cyleto.erp.dealreport.MyCommissionActivity;
import com.cyleto.erp.dealreport.SHDealApprovalActivity;
import com.cyleto.erp.dealreport.SHDealCommissionApprovalActivity;
import com.cyleto.erp.dealreport.SearchAchievementActivity;
import com.cyleto.erp.dealreport.SearchCommissionActivity;
import com.cyleto.erp.dealreport.SearchDealAchievementActivity;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.ViewReturnCommissionRecordBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quick.jsbridge.bean.QuickBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摘要：
 * 页面跳转
 */
@SuppressWarnings("unused")
public class UIHelper {

    /**
     * Process-wide mutable flag that starts at 0. No method in this class reads, writes or resets
     * it, so a value one screen assigns stays in place for the life of the process and every other
     * reader sees it.
     */
    public static int saleCustomerIsContainProVisitInfo = 0;


    /**
     * Every member is static, so an instance carries no state; the public constructor only allows
     * one to be created.
     */
    public UIHelper() {
    }

    public static void showAddSign(Activity activity, @NonNull ViewAddSignBundleBean bundleBean) {
        Intent intent = new Intent(activity, AddSignActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * Both ids are plain strings. formTag is stored under "formTag", which is a different key from
     * the "tag" that the picker screens further down read, so the target has to use this exact
     * spelling.
     */
    public static void showSignApply(Activity activity, String itemId, String formTag) {
        Intent intent = new Intent(activity, SignApplyActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("formTag", formTag);

        activity.startActivity(intent);
    }

    /**
     * The record id goes under "itemId" and the process instance id under the short key "id". The
     * sign and intention-gold launchers that follow use the same pairing, and their targets read
     * both keys the same way.
     */
    public static void showIntentionGoldApply(Activity activity, String itemId, String processInstanceId) {
        Intent intent = new Intent(activity, IntentionGoldApplyActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("id", processInstanceId);
        activity.startActivity(intent);
    }

    /**
     * Same itemId/id pairing as showIntentionGoldApply, aimed at
     * AddSignWithConfirmIntentionActivity.
     */
    public static void showAddSignWithConfirmIntention(Activity activity, String itemId, String processInstanceId) {
        Intent intent = new Intent(activity, AddSignWithConfirmIntentionActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("id", processInstanceId);
        activity.startActivity(intent);
    }

    /**
     * Same itemId/id pairing again; only the target class differs.
     */
    public static void showSignThirdSetSignStatus(Activity activity, String itemId, String processInstanceId) {
        Intent intent = new Intent(activity, SignThirdSetSignStatusActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("id", processInstanceId);
        activity.startActivity(intent);
    }


    /**
     * The parameter named id becomes "itemId" and processInstanceId becomes "id". Two swapped
     * string arguments at a call site would compile and reach the target with their roles
     * reversed. formTag is added as a third extra.
     */
    public static void showAddSignWithAddPerformanceSplit(Activity activity, String id, String processInstanceId,String formTag) {
        Intent intent = new Intent(activity, AddSignWithAddPerformanceSplitActivity.class);
        intent.putExtra("itemId", id);
        intent.putExtra("id", processInstanceId);
        intent.putExtra("formTag", formTag);
        activity.startActivity(intent);
    }

    /**
     * Same itemId/id pairing as the other sign-status launchers.
     */
    public static void showIntentionGoldSetSignStatus(Activity activity, String itemId, String processInstanceId) {
        Intent intent = new Intent(activity, IntentionGoldSetSignStatusActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("id", processInstanceId);
        activity.startActivity(intent);
    }

    /**
     * processInstanceId travels as "id" and status as "status". isShowDetail goes under the
     * generic "booleanKey", which many launchers reuse for unrelated flags, so only the target
     * activity fixes its meaning.
     */
    public static void showAddDeposit(Activity activity, String processInstanceId, String status, boolean isShowDetail) {
        Intent intent = new Intent(activity, AddDepositActivity.class);
        intent.putExtra("id", processInstanceId);
        intent.putExtra("status", status);
        intent.putExtra("booleanKey", isShowDetail);
        activity.startActivity(intent);
    }

    /**
     * taskId uses the generic "strExtra" key and fromTag the key "fromTag". The id and flag keys
     * match showAddDeposit, so both targets read the process id and the detail flag the same way.
     */
    public static void showAddReturnDeposit(Activity activity, String processInstanceId, String taskId, boolean isShowDetail
            , String fromTag) {
        Intent intent = new Intent(activity, AddReturnDepositActivity.class);
        intent.putExtra("id", processInstanceId);
        intent.putExtra("strExtra", taskId);
        intent.putExtra("booleanKey", isShowDetail);
        intent.putExtra("fromTag", fromTag);
        activity.startActivity(intent);
    }

    /**
     * Starts for a result with the fixed request code 1001, so the caller's onActivityResult has
     * to test that code to pick up the reply. The annotation only warns at compile time; the
     * launch itself still works.
     */
    @Deprecated
    public static void showAgentSigning(Activity activity, ViewShProcessApprovalDetailBundleBean bundleBean) {
        Intent intent = new Intent(activity, AgentSigningActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Sends the approval-detail bean alone and starts without a request code, so nothing comes
     * back to the caller.
     */
    public static void showConfirmIntent(Activity activity, ViewShProcessApprovalDetailBundleBean bundleBean) {
        Intent intent = new Intent(activity, ConfirmIntentActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * Same single-bean pattern as showConfirmIntent, with AddReturnIntentActivity as the target.
     */
    public static void showAddReturnIntent(Activity activity, ViewShProcessApprovalDetailBundleBean bundleBean) {
        Intent intent = new Intent(activity, AddReturnIntentActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * Reuses the sign bundle type from showAddSign, not the approval-detail bean, so the target
     * reads a ViewAddSignBundleBean under "serializableExtra".
     */
    public static void showNewSignThirdContract(Activity activity, ViewAddSignBundleBean bundleBean) {
        Intent intent = new Intent(activity, NewSignThirdContractActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * Approval-detail bean under "serializableExtra"; no other extras are sent.
     */
    public static void showAddIntentionInfo(Activity activity, ViewShProcessApprovalDetailBundleBean bundleBean) {
        Intent intent = new Intent(activity, AddIntentionInfoActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }


    /**
     * Same approval-detail bean and key as the other intention screens, so one bean built by a
     * caller can open any of them.
     */
    public static void showNewAddIntent(Activity activity, ViewShProcessApprovalDetailBundleBean bundleBean) {
        Intent intent = new Intent(activity, NewAddIntentActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * The approval-detail bean opens the detail screen the other process launchers share their
     * bean type with.
     */
    public static void showShProcessApprovalDetail(Activity activity, ViewShProcessApprovalDetailBundleBean bundleBean) {
        Intent intent = new Intent(activity, ShProcessApprovalDetailActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * Single bean launch; ChangeIntentActivity reads everything it needs from the approval-detail
     * bean.
     */
    public static void showChangeIntent(Activity activity, ViewShProcessApprovalDetailBundleBean bundleBean) {
        Intent intent = new Intent(activity, ChangeIntentActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * Besides the bean, isApproval goes under "booleanKey", the same key showAddDeposit uses for a
     * detail flag. Each target interprets it on its own.
     */
    public static void showAddShProcessCommission(Activity activity, ViewShProcessApprovalDetailBundleBean bundleBean, boolean isApproval) {
        Intent intent = new Intent(activity, AddShProcessCommissionActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        intent.putExtra("booleanKey", isApproval);
        activity.startActivity(intent);
    }

    /**
     * Detail bean for the sign record under the shared serializable key.
     */
    public static void showSignDetail(Activity activity, ViewSignDetailBundleBean bundleBean) {
        Intent intent = new Intent(activity, SignDetailActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * The parameter statusLabel is stored under "taskName", not "status", while the raw status
     * goes under "status". The target therefore receives two forms of the state under two keys.
     */
    @Deprecated
    public static void showEditFrontMoney(Activity activity, String statusLabel, String processInstanceId, String status) {
        Intent intent = new Intent(activity, EditFrontMoneyActivity.class);
        intent.putExtra("taskName", statusLabel);
        intent.putExtra("processInstanceId", processInstanceId);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    /**
     * Unlike the newer launchers, the process id uses the long key "processInstanceId" and no
     * short "id".
     */
    @Deprecated
    public static void showUpLoadContract(Activity activity, String processInstanceId) {
        Intent intent = new Intent(activity, UpLoadContractActivity.class);
        intent.putExtra("processInstanceId", processInstanceId);
        activity.startActivity(intent);
    }

    /**
     * Sends three separate extras. The approval bean goes under "APPROVAL_BEAN" and the image list
     * under "IMG_URLS", upper-case keys that no other launcher here uses.
     */
    @Deprecated
    public static void showWriteContract(Activity activity, String processInstanceId, ApprovalBean approvalBean, ArrayList<String> imgUrls) {
        Intent intent = new Intent(activity, WriteContractActivity.class);
        intent.putExtra("processInstanceId", processInstanceId);
        intent.putExtra("APPROVAL_BEAN", approvalBean);
        intent.putExtra("IMG_URLS", imgUrls);
        activity.startActivity(intent);
    }

    /**
     * Status and process id travel under their full names. The order of the put calls has no
     * effect because extras are keyed, not positional.
     */
    public static void showSelectWarrantType(Activity activity, String processInstanceId, String status) {
        Intent intent = new Intent(activity, SelectWarrantTypeActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("processInstanceId", processInstanceId);
        activity.startActivity(intent);
    }

    /**
     * Like showUpLoadContract, this sends only "processInstanceId".
     */
    @Deprecated
    public static void showUpLoadDismissalContract(Activity activity, String processInstanceId) {
        Intent intent = new Intent(activity, UpLoadDismissalContractActivity.class);
        intent.putExtra("processInstanceId", processInstanceId);
        activity.startActivity(intent);
    }

    /**
     * Four strings go under their own names. A task id travels here as "taskId", whereas
     * showUpLoadDepositReceipt and showAddReturnDeposit send it as "strExtra", so code for one
     * target cannot be copied to another unchanged.
     */
    public static void showNewUpLoadDismissalContract(Activity activity, String taskId, String itemId, String status, String processInstanceId) {
        Intent intent = new Intent(activity, NewUpLoadDismissalContractActivity.class);
        intent.putExtra("processInstanceId", processInstanceId);
        intent.putExtra("status", status);
        intent.putExtra("taskId", taskId);
        intent.putExtra("itemId", itemId);
        activity.startActivity(intent);
    }

    /**
     * The task id goes under the generic "strExtra" next to the full "processInstanceId" key.
     */
    public static void showUpLoadDepositReceipt(Activity activity, String processInstanceId, String taskId) {
        Intent intent = new Intent(activity, UpLoadDepositReceiptActivity.class);
        intent.putExtra("processInstanceId", processInstanceId);
        intent.putExtra("strExtra", taskId);
        activity.startActivity(intent);
    }


    /**
     * The parameter order (status, itemId, taskId, processInstanceId) differs from
     * showNewUpLoadDismissalContract, although the keys written are the same names, so check
     * argument order at call sites when editing either method.
     */
    public static void showReturnDeposit(Activity activity, String status, String itemId, String taskId, String processInstanceId) {
        Intent intent = new Intent(activity, ReturnDepositActivity.class);
        intent.putExtra("processInstanceId", processInstanceId);
        intent.putExtra("processInstanceId", processInstanceId);
        intent.putExtra("status", status);
        intent.putExtra("itemId", itemId);
        intent.putExtra("taskId", taskId);
        activity.startActivity(intent);
    }

    /**
     * Only the process id is sent, under its full key.
     */
    public static void showUpLoadRefundReceipt(Activity activity, String processInstanceId) {
        Intent intent = new Intent(activity, UpLoadRefundReceiptActivity.class);
        intent.putExtra("processInstanceId", processInstanceId);
        activity.startActivity(intent);
    }

    /**
     * Delegates with a null hide list. The target then finds "StringArrayListExtra" mapped to null
     * and has to treat that as nothing hidden.
     */
    public static void showDictType(Activity activity, String title, String tag, String bindType) {
        showDictType(activity, title, tag, bindType, null);
    }

    /**
     * bindType goes under "type" and the caller's tag under "tag". The target presumably uses the
     * tag to tell which form asked, since several screens open the same picker. The hidden-value
     * list is stored even when null.
     */
    public static void showDictType(Activity activity, String title, String tag, String bindType, ArrayList<String> hideDictValues) {
        Intent intent = new Intent(activity, DictTypeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", bindType);
        intent.putExtra("tag", tag);
        intent.putStringArrayListExtra("StringArrayListExtra", hideDictValues);
        activity.startActivity(intent);
    }

    /**
     * Bean form of the dictionary picker. The same DictTypeActivity receives one serializable bean
     * in place of separate title, type, tag and list extras, so it has to accept both shapes of
     * input.
     */
    public static void showDictType(Activity activity, ViewDictTypeBundleBean bundleBean) {
        Intent intent = new Intent(activity, DictTypeActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * The daily id travels as "itemId", the key AddDailyActivity reads for an existing entry.
     */
    public static void showAddDaily(Activity activity, String dailyId) {
        Intent intent = new Intent(activity, AddDailyActivity.class);
        intent.putExtra("itemId", dailyId);
        activity.startActivity(intent);
    }

    /**
     * Both ids and the edit flag go under their own names. hasEditComment is a boolean extra, so
     * the target reads it with getBooleanExtra.
     */
    public static void showDailyDetail(Activity activity, String dailyId, String masterId, boolean hasEditComment) {
        Intent intent = new Intent(activity, DailyDetailActivity.class);
        intent.putExtra("hasEditComment", hasEditComment);
        intent.putExtra("dailyId", dailyId);
        intent.putExtra("masterId", masterId);
        activity.startActivity(intent);
    }

    /**
     * The earnest record id uses "id" and the process id uses the full "processInstanceId" key, so
     * this screen takes both naming styles at once.
     */
    public static void showEarnesInfo(Activity activity, String processInstanceId, String id) {
        Intent intent = new Intent(activity, ShEarnestDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("processInstanceId", processInstanceId);
        activity.startActivity(intent);
    }

    /**
     * Generic launcher for any screen that needs no extras. aClass has to be an activity declared
     * in the manifest, or startActivity throws ActivityNotFoundException.
     */
    public static void startActivity(Activity activity, Class aClass) {
        Intent intent = new Intent(activity, aClass);
        activity.startActivity(intent);
    }

    /**
     * isShowDept goes under the shared "booleanKey"; MyAchievementActivity decides what true
     * means.
     */
    public static void showMyAchievement(Activity activity, boolean isShowDept) {
        Intent intent = new Intent(activity, MyAchievementActivity.class);
        intent.putExtra("booleanKey", isShowDept);
        activity.startActivity(intent);
    }

    public static void showMyCommission(Activity activity) {
        Intent intent = new Intent(activity, MyCommissionActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The transition override has to follow startActivity directly to apply to this launch.
     * anim_activity_open plays on the entering screen, and 0 gives the leaving screen no
     * animation.
     */
    public static void showSearchAchievement(Activity activity) {
        Intent intent = new Intent(activity, SearchAchievementActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_activity_open, 0);
    }

    /**
     * Same entry animation pairing as showSearchAchievement.
     */
    public static void showSearchCommission(Activity activity) {
        Intent intent = new Intent(activity, SearchCommissionActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_activity_open, 0);
    }

    /**
     * All five values go under their own names. hasEdit is the boolean that separates this
     * launcher's extras from showSHDealCommissionApproval's.
     */
    public static void showSHDealApproval(Activity activity, String taskId, String processInstanceId, String type, String title, boolean hasEdit) {
        Intent intent = new Intent(activity, SHDealApprovalActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("taskId", taskId);
        intent.putExtra("processInstanceId", processInstanceId);
        intent.putExtra("title", title);
        intent.putExtra("hasEdit", hasEdit);
        activity.startActivity(intent);
    }

    /**
     * Same keys as showSHDealApproval except that the boolean is "hasRemark" instead of "hasEdit".
     */
    public static void showSHDealCommissionApproval(Activity activity, String taskId, String processInstanceId, String type, String title, boolean hasRemark) {
        Intent intent = new Intent(activity, SHDealCommissionApprovalActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("taskId", taskId);
        intent.putExtra("processInstanceId", processInstanceId);
        intent.putExtra("title", title);
        intent.putExtra("hasRemark", hasRemark);
        activity.startActivity(intent);
    }

    /**
     * Adapts the older SearchDepartmentBean to NewSearchDeptBean by copying each setting through
     * the chained setters, then delegates to showNewSearchDept, so both entry points open the same
     * activity. A field added to the old bean is dropped unless a setter call is added here too. A
     * null bean throws NullPointerException at the first getter.
     */
    public static void showSearchDepartment(Activity activity, SearchDepartmentBean bean) {
        showNewSearchDept(activity, new NewSearchDeptBean<>().setTag(bean.getTag())
                .setHasMultiSelect(bean.isHasMultiSelect())
                .setType(bean.getType())
                .setExtId(bean.getExtId())
                .setAttribute(bean.getAttribute())
                .setDsf(bean.getDsf())
                .setIsAll(bean.getIsAll())
                .setIsOnlyShowChildrens(bean.getIsOnlyShowChildrens())
                .setIsOnlyShowParents(bean.getIsOnlyShowParents())
                .setPerson(bean.getPerson())
                .setIsShowParentsChildrens(bean.getIsShowParentsChildrens())
                .setIsShowDutyDept(bean.getIsShowDutyDept())
                .setBelong(bean.getBelong())
                .setChange(bean.isChange()));
    }

    /**
     * Same adaptation for the user picker. It copies the department settings plus staff, accuracy,
     * imitate-native-search, multi-select, tag and title into NewSearchDeptUserBean before
     * delegating to showNewSearchDeptUser.
     */
    public static void showSearchDeptUser(Activity activity, SearchDepartmentUserBean bean) {
        showNewSearchDeptUser(activity, new NewSearchDeptUserBean<>().setType(bean.getType())
                .setAttribute(bean.getAttribute())
                .setExtId(bean.getExtId())
                .setDsf(bean.getDsf())
                .setIsAll(bean.getIsAll())
                .setIsOnlyShowChildrens(bean.getIsOnlyShowChildrens())
                .setIsOnlyShowParents(bean.getIsOnlyShowParents())
                .setPerson(bean.getPerson())
                .setIsShowParentsChildrens(bean.getIsShowParentsChildrens())
                .setIsShowDutyDept(bean.getIsShowDutyDept())
                .setBelong(bean.getBelong())
                .setChange(bean.isChange())
                .setIsShowStaff(bean.getIsShowStaff())
                .setIsAccurate(bean.getIsAccurate())
                .setImitateSearchNativeData(bean.isImitateSearchNativeData())
                .setHasMultiSelect(bean.isHasMultiSelect())
                .setTag(bean.getTag())
                .setTitle(bean.getTitle()));

    }

    /**
     * Takes the raw NewSearchDeptBean type, so any generic argument is accepted; the whole bean is
     * sent as one serializable extra.
     */
    public static void showNewSearchDept(Activity activity, NewSearchDeptBean bean) {
        Intent intent = new Intent(activity, NewSearchDeptActivity.class);
        intent.putExtra("serializableExtra", bean);
        activity.startActivity(intent);
    }

    /**
     * Counterpart of showNewSearchDept for the user picker; both screens read only
     * "serializableExtra".
     */
    public static void showNewSearchDeptUser(Activity activity, NewSearchDeptUserBean bean) {
        Intent intent = new Intent(activity, NewSearchDeptUserActivity.class);
        intent.putExtra("serializableExtra", bean);
        activity.startActivity(intent);
    }

    public static void showDealAchievement(Activity activity) {
        Intent intent = new Intent(activity, DealAchievementActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens the deal-achievement search with the same entry animation as the other search screens.
     */
    public static void showSearchDealAchievement(Activity activity) {
        Intent intent = new Intent(activity, SearchDealAchievementActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_activity_open, 0);
    }

    /**
     * The status string is the only input the daily search screen receives.
     */
    public static void showSearchDaily(Activity activity, String status) {
        Intent intent = new Intent(activity, SearchDailyActivity.class);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    public static void showBusinessSchedule(Activity activity) {
        Intent intent = new Intent(activity, BusinessScheduleActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The house id goes under "id", not the "itemId" that showHouseDetail uses for a house.
     */
    public static void showHouseLook(Activity activity, String id) {
        Intent intent = new Intent(activity, HouseLookActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Only a status other than "third_contract_form" can lead to the contract screen, and even
     * then only after the user confirms the dialog; that exact status just shows a toast. Calling
     * equals on the literal keeps a null status from throwing and sends it down the dialog path.
     */
    public static void showSignThirdContract(Activity activity, SignThirdContractBean bean) {
        if ("third_contract_form".equals(bean.getStatus())) {
            ToastUtil.showToast("请在PC端上操作");
        } else {
            new ConfirmDialog(activity).render("当前移动端版本不支持跨公司业绩分成，是否继续", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs only on the dialog's confirm click, using the activity and bean
                    // captured at call time. The bean travels under "thirdContractBean", not the
                    // shared serializable key.
                    Intent intent = new Intent(activity, SignThirdContractActivity.class);
                    intent.putExtra("thirdContractBean", bean);
                    activity.startActivity(intent);
                }
            }).show();
        }
    }

    public static void showDepartmentDealAchievement(Activity activity) {
        Intent intent = new Intent(activity, DepartmentDealAchievementActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The request bean carrying the query settings is the only extra.
     */
    public static void showDeptDealAchievementInfo(Activity activity, RequestDeptAchievementInfoBean requestBean) {
        Intent intent = new Intent(activity, DeptDealAchievementInfoActivity.class);
        intent.putExtra("serializableExtra", requestBean);
        activity.startActivity(intent);
    }

    /**
     * The parameter named id goes under "itemId".
     */
    public static void showAddOhDealReport(Activity activity, String id) {
        Intent intent = new Intent(activity, AddOhDealReportActivity.class);
        intent.putExtra("itemId", id);
        activity.startActivity(intent);
    }

    public static void showOhDeal(Activity activity) {
        Intent intent = new Intent(activity, OhDealActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Starts for a result with the fixed request code 10010, so the caller's onActivityResult has
     * to check that value. customerId travels as "id", formTag as "tag", and customerType as a
     * string.
     */
    public static void showOhAddCustomer(Activity activity, String customerId, String formTag, String customerType) {
        Intent intent = new Intent(activity, NewOhAddCustomerActivity.class);
        intent.putExtra("id", customerId);
        intent.putExtra("tag", formTag);
        intent.putExtra("customerType", customerType);
        activity.startActivityForResult(intent, 10010);
    }

    /**
     * Unlike showOhAddCustomer, the caller supplies the request code, so one screen can tell
     * several add-customer launches apart when results come back.
     */
    public static void showNewShAddCustomer(Activity activity, String customerId, String customerType, int requestCode) {
        Intent intent = new Intent(activity, NewShAddCustomerActivity.class);
        intent.putExtra("id", customerId);
        intent.putExtra("customerType", customerType);
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * The caller's tag under "tag" lets the city picker report back to the right form.
     */
    public static void showFromCity(Activity activity, String fromTag) {
        Intent intent = new Intent(activity, FromCityActivity.class);
        intent.putExtra("tag", fromTag);
        activity.startActivity(intent);
    }

    /**
     * The follow submission data travels as a single bean.
     */
    public static void showSubmitFollow(Activity activity, SubmitFollowBundleData data) {
        Intent intent = new Intent(activity, SubmitFollowActivity.class);
        intent.putExtra("serializableExtra", data);
        activity.startActivity(intent);
    }

    /**
     * Deprecated list screen with no extras; the annotation does not stop the launch.
     */
    @Deprecated
    public static void showOhFollowList(Activity activity) {
        Intent intent = new Intent(activity, OhFollowListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * type is an int here, so the target reads it with getIntExtra. The follow-type list is
     * attached only when it has at least one entry, so a null list and an empty list both leave
     * the key absent. The result returns under the caller's requestCode.
     */
    public static void showFollowSearch(Activity activity, int type, ArrayList<String> followTypes, int requestCode) {
        Intent intent = new Intent(activity, FollowSearchActivity.class);
        intent.putExtra("type", type);
        if (followTypes != null && followTypes.size() > 0) {
            intent.putStringArrayListExtra("StringArrayListExtra", followTypes);
        }
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Title and list type travel under "title" and "type".
     */
    public static void showOhDealList(Activity activity, String title, String type) {
        Intent intent = new Intent(activity, OhDealListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Same two keys as showOhDealList, with the report list as target.
     */
    public static void showOhDealReportList(Activity activity, String title, String type) {
        Intent intent = new Intent(activity, OhDealReportListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void showCommissionFollowHistory(Activity activity, CommissionFollowHistoryBundleData bundleData) {
        Intent intent = new Intent(activity, CommissionFollowHistoryActivity.class);
        intent.putExtra("serializableExtra", bundleData);
        activity.startActivity(intent);
    }

    public static void showUserCommission(Activity activity) {
        Intent intent = new Intent(activity, UserCommissionActivity.class);
        activity.startActivity(intent);
    }

    /**
     * itemId, type and status all go under their own names.
     */
    public static void showOhDealReportDetail(Activity activity, String itemId, String type, String status) {
        Intent intent = new Intent(activity, OhDealReportDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("type", type);
        intent.putExtra("status", status);
        activity.startActivity(intent);

    }

    /**
     * The dealer-side flag is stored under "isDept", while showShDealDetail uses the capitalised
     * "Dept" for a similar flag.
     */
    public static void showOhDealDetail(Activity activity, String itemId, String status, boolean isDept) {
        Intent intent = new Intent(activity, OhDealDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("status", status);
        intent.putExtra("isDept", isDept);
        activity.startActivity(intent);
    }

    /**
     * The parameter id goes under "itemId", next to "status".
     */
    public static void showOhDealDataDetail(Activity activity, String id, String status) {
        Intent intent = new Intent(activity, OhDealDataDetailActivity.class);
        intent.putExtra("itemId", id);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    public static void showSelectOhCustomer(Activity activity, SelectOhCustomerBundleData bundleData) {
        Intent intent = new Intent(activity, SelectOhCustomerActivity.class);
        intent.putExtra("serializableExtra", bundleData);
        activity.startActivity(intent);
    }

    public static void showSelectShCustomer(Activity activity, SelectShCustomerBundleData bundleData) {
        Intent intent = new Intent(activity, SelectShCustomerActivity.class);
        intent.putExtra("serializableExtra", bundleData);
        activity.startActivity(intent);
    }

    /**
     * The single-bean picker launch; the overload below adds a title.
     */
    public static void showSelectDistributor(Activity activity, SelectDistributorBundleData bundleData) {
        Intent intent = new Intent(activity, SelectDistributorActivity.class);
        intent.putExtra("serializableExtra", bundleData);
        activity.startActivity(intent);
    }

    /**
     * Same bean plus a "title" extra, so the picker can run under a caller-chosen heading while
     * reading the same bean.
     */
    public static void showSelectDistributor(Activity activity, SelectDistributorBundleData bundleData, String title) {
        Intent intent = new Intent(activity, SelectDistributorActivity.class);
        intent.putExtra("serializableExtra", bundleData);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    public static void showSelectProject(Activity activity, SelectProjectBundleData bundleData) {
        Intent intent = new Intent(activity, SelectProjectActivity.class);
        intent.putExtra("serializableExtra", bundleData);
        activity.startActivity(intent);
    }

    /**
     * Opens the system app-details page for this package using the application instance from
     * EmsApp, so no activity argument is needed. The data URI has the form package:<name>. Because
     * the start comes from a non-activity context, FLAG_ACTIVITY_NEW_TASK is required; without it
     * the platform rejects the launch.
     */
    public static void showApplicationSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", EmsApp.getInstance().getPackageName(), null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        EmsApp.getInstance().startActivity(intent);
    }

    /**
     * unitId goes under "id", the caller's tag under "tag" and the flag under "flag".
     */
    public static void showSelectHouseNum(Activity activity, String tagFrom, String flag, String unitId) {
        Intent intent = new Intent(activity, SelectHouseNumActivity.class);
        intent.putExtra("tag", tagFrom);
        intent.putExtra("flag", flag);
        intent.putExtra("id", unitId);
        activity.startActivity(intent);
    }

    /**
     * The change records travel under "StringArrayListExtra" even though they are beans, not
     * strings. putExtra picks its Serializable overload for the ArrayList, so every element has to
     * be serializable or marshalling fails when the activity starts.
     */
    public static void showMoreChangeRecord(Activity activity, ArrayList<OhDealReportDetailBean.ChangeCreateUserRecordBean> modifyPage) {
        Intent intent = new Intent(activity, MoreChangeRecordActivity.class);
        intent.putExtra("StringArrayListExtra", modifyPage);
        activity.startActivity(intent);
    }

    /**
     * Same key and the same Serializable requirement as showMoreChangeRecord, for the house
     * exchange records.
     */
    public static void showMoreChangeHouseRecord(Activity activity, ArrayList<OhDealReportDetailBean.ExChangeHouse> exchangeHousesList) {
        Intent intent = new Intent(activity, MoreChangeHouseRecordActivity.class);
        intent.putExtra("StringArrayListExtra", exchangeHousesList);
        activity.startActivity(intent);
    }

    /**
     * Builds the page address by appending a fixed path to Utils.SERVER_PRODUCTION, without
     * running it through StrOperateUtils.handleUrl as showWeb does. It also replaces the static
     * QuickBean.loginInterface with one bound to this activity, so whichever web launch ran last
     * owns the login callback.
     */
    public static void showOhMyData(Activity activity) {
        Intent mintent = new Intent(activity, QuickWebLoader.class);
        QuickBean bean = new QuickBean(Utils.SERVER_PRODUCTION + "/m/ds/saleDataStatistics/userStatisticsIndex");
        QuickBean.loginInterface = new LoginInterfaceImpl(activity);
        mintent.putExtra("bean", bean);
        activity.startActivity(mintent);
    }
    public static void showOhManagerData(Activity activity) {
        Intent intent = new Intent(activity, OhManagerDataActivity.class);
        activity.startActivity(intent);
    }

    public static void showOhConfirmDataRecord(Activity activity) {
        Intent intent = new Intent(activity, OhConfirmDataRecordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The request bean with the current filter is the only extra.
     */
    public static void showSearchOhConfirmDataRecord(Activity activity, RequestSaleConfirmRecordListBean requestBean) {
        Intent intent = new Intent(activity, SearchOhConfirmDataRecordActivity.class);
        intent.putExtra("serializableExtra", requestBean);
        activity.startActivity(intent);
    }

    public static void showSearchOhManagerData(Activity activity) {
        Intent intent = new Intent(activity, SearchOhManagerDataActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The department ids are stored under "officeId" and the department range text under "name".
     * isHideSearchContent goes under "booleanKey". The same layout is used by
     * showSearchShManagerDataResult.
     */
    public static void showSearchOhManagerDataResult(Activity activity, String title, String type, String startTime, String endTime, String ids, String deptRange, boolean isHideSearchContent) {
        Intent intent = new Intent(activity, SearchOhManagerDataResultActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("officeId", ids);
        intent.putExtra("name", deptRange);
        intent.putExtra("booleanKey", isHideSearchContent);
        activity.startActivity(intent);
    }

    /**
     * The data bean goes under the serializable key and the date under "time". isShowConfirmBtn
     * uses "booleanKey".
     */
    public static void showReviewOhManagerData(Activity activity, String title, SearchOhManagerDataResultBean.DataBean dataBean, boolean isShowConfirmBtn, String date) {
        Intent intent = new Intent(activity, ReviewOhManagerDataActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("serializableExtra", dataBean);
        intent.putExtra("booleanKey", isShowConfirmBtn);
        intent.putExtra("time", date);
        activity.startActivity(intent);
    }

    /**
     * The time string is the only input of the confirm screen.
     */
    public static void showConfirmOhManagerData(Activity activity, String time) {
        Intent intent = new Intent(activity, ConfirmOhManagerDataActivity.class);
        intent.putExtra("time", time);
        activity.startActivity(intent);
    }

    /**
     * Same key layout as showSearchOhManagerDataResult, with the time-slot parameter stored under
     * "type".
     */
    public static void showSearchShManagerDataResult(Activity activity, String title, String timeSlot, String startTime, String endTime, String ids, String deptRange, boolean isHideSearchContent) {
        Intent intent = new Intent(activity, SearchShManagerDataResultActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", timeSlot);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("officeId", ids);
        intent.putExtra("name", deptRange);
        intent.putExtra("booleanKey", isHideSearchContent);
        activity.startActivity(intent);
    }

    public static void showSearchShManagerData(Activity activity) {
        Intent intent = new Intent(activity, SearchShManagerDataActivity.class);
        activity.startActivity(intent);
    }

    /**
     * shCustomerId becomes "itemId", id stays "id", and the transfer name goes under "userName".
     */
    public static void showOhChangeCustomerDetail(Activity activity, String shCustomerId, String id, String transName) {
        Intent intent = new Intent(activity, OhChangeCustomerDetailActivity.class);
        intent.putExtra("itemId", shCustomerId);
        intent.putExtra("id", id);
        intent.putExtra("userName", transName);
        activity.startActivity(intent);

    }

    /**
     * The node list travels as one serializable ArrayList, so Node has to be serializable for the
     * launch to succeed.
     */
    public static void showSearchShManagerDept(Activity activity, String tagFrom, ArrayList<Node> nodes) {
        Intent intent = new Intent(activity, SearchShManagerDeptActivity.class);
        intent.putExtra("serializableExtra", nodes);
        intent.putExtra("tag", tagFrom);
        activity.startActivity(intent);
    }

    public static void showAppError(Activity activity) {
        Intent intent = new Intent(activity, AppErrorActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same four keys as showReviewOhManagerData, with the second-hand data bean in place of the
     * first-hand one.
     */
    public static void showReviewShManagerData(Activity activity, String title, SearchShManagerDataResultBean.DataBean dataBean, boolean isShowConfirmBtn, String date) {
        Intent intent = new Intent(activity, ReviewShManagerDataActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("serializableExtra", dataBean);
        intent.putExtra("booleanKey", isShowConfirmBtn);
        intent.putExtra("time", date);
        activity.startActivity(intent);
    }

    /**
     * Search settings travel as one bean.
     */
    public static void showSearchShHouse(Activity activity, SearchShHouseBundleBean bundleBean) {
        Intent intent = new Intent(activity, SearchShHouseActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);

    }

    /**
     * The follow-list search bean is the only extra.
     */
    public static void showSearchOhFollowList(Activity activity, SearchOhFollowBundleBean bundleBean) {
        Intent intent = new Intent(activity, SearchOhFollowListActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * Takes a Context, not an Activity. The intent sets no FLAG_ACTIVITY_NEW_TASK, which the
     * platform requires when starting from a non-activity context, so an activity context is
     * expected here.
     */
    public static void showLogin(Context activity) {
        Intent intent = new Intent(activity, SubLoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same launch with a string under "login" that SubLoginActivity can inspect; the same Context
     * rule applies.
     */
    public static void showLogin(Context activity, String extra) {
        Intent intent = new Intent(activity, SubLoginActivity.class);
        intent.putExtra("login", extra);
        activity.startActivity(intent);
    }

    /**
     * The business bean carries everything the loan commission detail needs.
     */
    public static void showDistributionLoanCommDetail(Activity activity, BusinessBean businessBean) {
        Intent intent = new Intent(activity, DistributionLoanCommDetailActivity.class);
        intent.putExtra("serializableExtra", businessBean);
        activity.startActivity(intent);

    }

    /**
     * The audit request bean is submitted on the next screen; nothing returns here.
     */
    public static void showSubmitDistributionLoanCommApproval(Activity activity, RequestDistributorBillsAuditBean requestAuditBean) {
        Intent intent = new Intent(activity, SubmitDistributionLoanCommApprovalActivity.class);
        intent.putExtra("serializableExtra", requestAuditBean);
        activity.startActivity(intent);

    }

    /**
     * Both lists share the "StringArrayListExtra" key and only one is sent. A non-null
     * receiptDetailList wins even when it is empty, and detailListBeans is used only when the
     * first list is null, so the target has to accept either element type under that key.
     * totalInvoice goes under "strExtra".
     */
    public static void showDistributionLoanCommList(Activity activity, ArrayList<DistributionLoanCommDetailBean.ReceiptDetailListBean> receiptDetailList
            , ArrayList<ViewDealDetailListBean> detailListBeans, String totalInvoice) {
        Intent intent = new Intent(activity, DistributionLoanCommListActivity.class);
        if (receiptDetailList != null) {
            intent.putExtra("StringArrayListExtra", receiptDetailList);
        } else {
            intent.putExtra("StringArrayListExtra", detailListBeans);
        }
        intent.putExtra("strExtra", totalInvoice);
        activity.startActivity(intent);
    }

    /**
     * Same business bean as the loan commission detail, opening its approval history.
     */
    public static void showDistributionLoanApprovalHistory(Activity activity, BusinessBean businessBean) {
        Intent intent = new Intent(activity, DistributionLoanApprovalHistoryActivity.class);
        intent.putExtra("serializableExtra", businessBean);
        activity.startActivity(intent);
    }

    /**
     * Defaults to multi-select mode.
     */
    public static void showImageGrid(Activity activity, ArrayList<ImageItem> pics, int requestCode, int maxImageCount) {
        showImageGrid(activity, pics, requestCode, maxImageCount, true);
    }

    /**
     * Requests camera access through PermissionsUtils and casts activity to FragmentActivity, so a
     * plain Activity throws ClassCastException before any prompt appears. The picker opens only
     * when the callback runs.
     */
    public static void showImageGrid(Activity activity, ArrayList<ImageItem> pics, int requestCode, int maxImageCount, boolean isMultiMode) {

        PermissionsUtils.request((FragmentActivity) activity, "该功能需要相机权限和读写权限来拍照或者获取图片", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ImagePicker is a shared singleton that keeps its settings between uses, so every
                // call resets mode, limit, camera and crop. Otherwise one caller's options would
                // carry over to the next.
                ImagePicker.getInstance().setMultiMode(isMultiMode);
                ImagePicker.getInstance().setSelectLimit(maxImageCount);
                ImagePicker.getInstance().setShowCamera(true);
                ImagePicker.getInstance().setCrop(false);

                Intent intent = new Intent(activity, ImageGridActivity.class);
                // The current selection passes under "IMAGES", the key the picker's grid activity
                // reads, and the chosen images come back to the caller's onActivityResult under
                // requestCode.
                intent.putExtra("IMAGES", pics);
                activity.startActivityForResult(intent, requestCode);
            }
        }, PermissionsUtils.camera);

    }

    /**
     * Phone numbers go through putStringArrayListExtra and the house id through the generic
     * "strExtra".
     */
    public static void showConnectOwnerWithBusiness(Activity activity, String houseId, ArrayList<String> phones) {
        Intent intent = new Intent(activity, ConnectOwnerWithBusinessActivity.class);
        intent.putStringArrayListExtra("StringArrayListExtra", phones);
        intent.putExtra("strExtra", houseId);
        activity.startActivity(intent);

    }

    /**
     * The record id becomes "itemId" and the deal report id becomes "id". The boolean parameter
     * named Dept is stored under the capitalised key "Dept", whereas showOhDealDetail uses
     * "isDept".
     */
    public static void showShDealDetail(Activity activity, String id, String dealReportId, String dealType, boolean Dept) {
        Intent intent = new Intent(activity, ShDealDetailActivity.class);
        intent.putExtra("itemId", id);
        intent.putExtra("id", dealReportId);
        intent.putExtra("type", dealType);
        intent.putExtra("Dept", Dept);
        activity.startActivity(intent);
    }

    /**
     * procInsId is stored under the full key "processInstanceId", not the short "id" that other
     * launchers use for it.
     */
    public static void showDealInfo(Activity activity, String id, String procInsId) {

        Intent intent = new Intent(activity, DealInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("processInstanceId", procInsId);
        activity.startActivity(intent);
    }

    public static void showStart(Activity activity) {
        Intent intent = new Intent(activity, StartActivity.class);
        activity.startActivity(intent);

    }

    /**
     * The business bean is the only input of the invoice commission approval.
     */
    public static void showMakeOutInvoiceCommApproval(Activity activity, BusinessBean businessBean) {
        Intent intent = new Intent(activity, MakeOutInvoiceApprovalCommActivity.class);
        intent.putExtra("serializableExtra", businessBean);
        activity.startActivity(intent);

    }

    /**
     * Same bean as showMakeOutInvoiceCommApproval, opening the history view.
     */
    public static void showMakeOutInvoiceCommApprovalHistory(Activity activity, BusinessBean businessBean) {
        Intent intent = new Intent(activity, MakeOutInvoiceCommApprovalHistoryActivity.class);
        intent.putExtra("serializableExtra", businessBean);
        activity.startActivity(intent);
    }

    /**
     * The invoice beans go under "StringArrayListExtra", with the ticket type under "type" and the
     * unit name under "name". Each bean has to be serializable for the list to marshal.
     */
    public static void showMakeOutInvoiceList(Activity activity, ArrayList<ViewMakeOutInvoiceBean> listBean, String saleTickerType, String saleUnitName) {
        // 使用ArrayList方式
        Intent intent = new Intent(activity, MakeOutInvoiceListActivity.class);
        intent.putExtra("StringArrayListExtra", listBean);
        intent.putExtra("type", saleTickerType);
        intent.putExtra("name", saleUnitName);
        activity.startActivity(intent);
    }

    /**
     * The submission bean holds all approval inputs.
     */
    public static void showSubmitMakeOutInvoiceApproval(Activity activity, SubmitMakeOutInvoiceApprovalBean requestAuditBean) {
        Intent intent = new Intent(activity, SubmitMakeOutInvoiceApprovalActivity.class);
        intent.putExtra("serializableExtra", requestAuditBean);
        activity.startActivity(intent);
    }


    public static void showDistributionLoanApproval(Activity activity) {
        Intent intent = new Intent(activity, DistributionLoanApprovalActivity.class);
        activity.startActivity(intent);
    }

    public static void showMakeOutInvoiceApproval(Activity activity) {
        Intent intent = new Intent(activity, MakeOutInvoiceApprovalActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The search bean, the caller's tag and the history flag travel together, so one search screen
     * can serve both the pending and history lists.
     */
    public static void showDistributionLoanApprovalSearch(Activity activity, ViewDistributionLoanApprovalSearchBean searchBean, String formTag, boolean isHistory) {
        Intent intent = new Intent(activity, DistributionLoanApprovalSearchActivity.class);
        intent.putExtra("serializableExtra", searchBean);
        intent.putExtra("tag", formTag);
        intent.putExtra("booleanKey", isHistory);
        activity.startActivity(intent);
    }

    /**
     * Same three keys as showDistributionLoanApprovalSearch; the order of the put calls does not
     * matter.
     */
    public static void showMakeOutInvoiceApprovalSearch(Activity activity, ViewMakeOutInvoiceApprovalSearchBean searchBean, String formTag, boolean isHistory) {
        Intent intent = new Intent(activity, MakeOutInvoiceApprovalSearchActivity.class);
        intent.putExtra("serializableExtra", searchBean);
        intent.putExtra("booleanKey", isHistory);
        intent.putExtra("tag", formTag);
        activity.startActivity(intent);
    }

    public static void showNewMain(Activity activity) {
        Intent intent = new Intent(activity, NewMainActivity.class);
        activity.startActivity(intent);

    }

    /**
     * Four overloads open the same HouseDetailActivity with different subsets of keys. A key an
     * overload leaves out is simply absent, and the target falls back to its own defaults. This
     * one sends only the house id.
     */
    public static void showHouseDetail(Activity activity, String houseId) {
        Intent intent = new Intent(activity, HouseDetailActivity.class);
        intent.putExtra("itemId", houseId);
        activity.startActivity(intent);
    }


    /**
     * Adds the list type under "type" and the company id under "strExtra2"; no boolean flags are
     * set.
     */
    public static void showHouseDetail(Activity activity, String houseId, String companyId, String listType) {
        Intent intent = new Intent(activity, HouseDetailActivity.class);
        intent.putExtra("itemId", houseId);
        intent.putExtra("type", listType);
        intent.putExtra("strExtra2", companyId);
        activity.startActivity(intent);
    }

    /**
     * Sends the operate flag under "booleanKey2", leaving "booleanKey" absent.
     */
    public static void showHouseDetail(Activity activity, String houseId, boolean hasOperate) {
        Intent intent = new Intent(activity, HouseDetailActivity.class);
        intent.putExtra("itemId", houseId);
        intent.putExtra("booleanKey2", hasOperate);
        activity.startActivity(intent);
    }


    /**
     * The fullest form: the url goes under "strExtra", requestId under "id", validity under
     * "booleanKey" and the operate flag under "booleanKey2".
     */
    public static void showHouseDetail(Activity activity, String houseId, String url, String requestId, boolean isHouseValid, boolean hasOperate) {
        Intent intent = new Intent(activity, HouseDetailActivity.class);
        intent.putExtra("itemId", houseId);
        intent.putExtra("strExtra", url);
        intent.putExtra("id", requestId);
        intent.putExtra("booleanKey", isHouseValid);
        intent.putExtra("booleanKey2", hasOperate);
        activity.startActivity(intent);

    }

    /**
     * All five strings go under their own names. cancelFlag and isDealBill stay as strings, not
     * booleans.
     */
    public static void showTransactionReportDetails(Activity activity, String id, String isDealBill, String status, String cancelFlag, String company) {
        Intent intent = new Intent(activity, TransactionReportDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isDealBill", isDealBill);
        intent.putExtra("status", status);
        intent.putExtra("company", company);
        intent.putExtra("cancelFlag", cancelFlag);
        activity.startActivity(intent);
    }


    /**
     * Opens the same screen as showTransactionReportDetails with no extras, so every key reads as
     * absent there.
     */
    public static void showTransactionDetails(Activity activity) {
        Intent intent = new Intent(activity, TransactionReportDetailsActivity.class);
        activity.startActivity(intent);

    }

    /**
     * A null bean leaves "serializableExtra" unset instead of storing null, so the target can test
     * for the key's absence.
     */
    public static void showAddOwnershipPlan(Activity activity, ShHouseSchemesBean schemesBean) {
        Intent intent = new Intent(activity, AddOwnershipPlanActivity.class);
        if (schemesBean != null) {
            intent.putExtra("serializableExtra", schemesBean);
        }
        activity.startActivity(intent);
    }


    /**
     * The house id travels as "itemId", the same key HouseDetailActivity reads.
     */
    public static void showHouseErrorCorrection(Activity activity, String houseId) {
        Intent intent = new Intent(activity, HouseErrorCorrectionActivity.class);
        intent.putExtra("itemId", houseId);
        activity.startActivity(intent);
    }


    /**
     * The Label object is passed whole as a serializable extra.
     */
    public static void showReleaseHouseToOtherPlatform(Activity activity, Label label) {
        Intent intent = new Intent(activity, ReleaseHouseToOtherPlatformActivity.class);
        intent.putExtra("serializableExtra", label);
        activity.startActivity(intent);
    }

    /**
     * The picture URLs go through putStringArrayListExtra, so the target reads them with
     * getStringArrayListExtra.
     */
    public static void showChangeHousePic(Activity activity, String houseId, ArrayList<String> pic) {
        Intent intent = new Intent(activity, ChangeHousePicActivity.class);
        intent.putExtra("itemId", houseId);
        intent.putStringArrayListExtra("StringArrayListExtra", pic);
        activity.startActivity(intent);

    }


    /**
     * Same house id and picture-list keys as showChangeHousePic, aimed at the report screen.
     */
    public static void showReportHousePic(Activity activity, String houseId, ArrayList<String> pic) {
        Intent intent = new Intent(activity, ReportHousePicActivity.class);
        intent.putExtra("itemId", houseId);
        intent.putStringArrayListExtra("StringArrayListExtra", pic);
        activity.startActivity(intent);

    }

    /**
     * Requires a BaseActivity, unlike most launchers here. The news list travels as one
     * serializable ArrayList.
     */
    public static void showCompanyNews(BaseActivity activity, ArrayList<CompanyNewsBean> beans) {
        Intent intent = new Intent(activity, CompanyNewsActivity.class);
        intent.putExtra("serializableExtra", beans);
        activity.startActivity(intent);

    }


    /**
     * The title goes under "strExtra" next to the news bean.
     */
    public static void showCompanyNewsDetail(Activity activity, CompanyNewsBean item, String title) {
        Intent intent = new Intent(activity, CompanyNewsDetailActivity.class);
        intent.putExtra("serializableExtra", item);
        intent.putExtra("strExtra", title);
        activity.startActivity(intent);
    }


    public static void showCommApplicationApproval(Activity activity) {
        Intent intent = new Intent(activity, CommApplicationApprovalActivity.class);
        activity.startActivity(intent);
    }

    public static void showCommApplicationApprovalDetail(Activity activity) {
        Intent intent = new Intent(activity, CommApplicationApprovalDetailActivity.class);
        activity.startActivity(intent);
    }

    public static void showCommApprovalHistoryDetail(Activity activity) {
        Intent intent = new Intent(activity, CommApprovalHistoryDetailActivity.class);
        activity.startActivity(intent);
    }

    public static void showMyCommApplicationDetail(Activity activity) {
        Intent intent = new Intent(activity, MyCommApplicationDetailActivity.class);
        activity.startActivity(intent);
    }

    public static void showAddCommApplication(Activity activity) {
        Intent intent = new Intent(activity, AddCommApplicationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * type is an int extra.
     */
    public static void showMyApplicationBase(Activity activity, int type) {
        Intent intent = new Intent(activity, MyApplicationBaseActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Opens the customer detail for a result with request code 222. type here is an int, while
     * showOhAddCustomer and showCustomerDetail send customerType as a string, so the target reads
     * this key with getIntExtra.
     */
    public static void startShCustomerDetail(Activity activity, String id, int type, String name, boolean scroll) {
        Intent intent = new Intent(activity, NewShCustomerDetailActivity.class);
        intent.putExtra("customerId", id);
        intent.putExtra("customerType", type);
        intent.putExtra("name", name);
        intent.putExtra("scroll", scroll);
        activity.startActivityForResult(intent, 222);
    }

    /**
     * Adds isRecommend true to the keys of startShCustomerDetail. The request code is still 222,
     * so the caller cannot tell the two launches apart by code alone.
     */
    public static void startShCustomerDetailForRecommend(Activity activity, String id, int type, String name, boolean scroll) {
        Intent intent = new Intent(activity, NewShCustomerDetailActivity.class);
        intent.putExtra("customerId", id);
        intent.putExtra("customerType", type);
        intent.putExtra("name", name);
        intent.putExtra("scroll", scroll);
        intent.putExtra("isRecommend", true);
        activity.startActivityForResult(intent, 222);
    }


    /**
     * Delegates with isChangeCustomer false.
     */
    public static void startShCustomerDetailweihu(Activity activity, String id, int type, String name, boolean scroll) {
        startShCustomerDetailweihu(activity, id, type, name, scroll, false);
    }

    /**
     * On top of the keys of startShCustomerDetail this adds the literal "weihu" under the key
     * "weihu" and isChangeCustomer under "isChange". The result still returns under request code
     * 222.
     */
    public static void startShCustomerDetailweihu(Activity activity, String id, int type, String name, boolean scroll, boolean isChangeCustomer) {
        Intent intent = new Intent(activity, NewShCustomerDetailActivity.class);
        intent.putExtra("customerId", id);
        intent.putExtra("customerType", type);
        intent.putExtra("name", name);
        intent.putExtra("scroll", scroll);
        intent.putExtra("weihu", "weihu");
        intent.putExtra("scroll", scroll);
        intent.putExtra("isChange", isChangeCustomer);
        activity.startActivityForResult(intent, 222);
    }

    /**
     * The distributor detail bean is the only extra.
     */
    public static void showDistributorDetail(Activity activity, ViewDistributorDetailBundleBean bundleBean) {
        Intent intent = new Intent(activity, DistributorDetailActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * The item id goes under "id" and isFromData under "booleanKey".
     */
    public static void showAddDistributor(Activity activity, String itemId, boolean isFromData) {
        Intent intent = new Intent(activity, NewAddDistributorActivity.class);
        intent.putExtra("id", itemId);
        intent.putExtra("booleanKey", isFromData);
        activity.startActivity(intent);
    }

    /**
     * The distributor id and name go under "id" and "name".
     */
    public static void showAddDistributorFollow(Activity activity, String itemId, String distributorName) {
        Intent intent = new Intent(activity, AddDistributorFollowActivity.class);
        intent.putExtra("id", itemId);
        intent.putExtra("name", distributorName);
        activity.startActivity(intent);
    }

    public static void showDealReport(Activity activity) {
        Intent intent = new Intent(activity, DealReportActivity.class);
        activity.startActivity(intent);
    }

    public static void showShDeal(Activity activity) {
        Intent intent = new Intent(activity, ShDealActivity.class);
        activity.startActivity(intent);
    }

    public static void showCustomerList(Activity activity) {
        Intent intent = new Intent(activity, CustomerListActivity.class);
        activity.startActivity(intent);
    }

    public static void dealCustomerList(Activity activity) {
        Intent intent = new Intent(activity, DealCustomerListActivity.class);
        activity.startActivity(intent);
    }
    public static void showNewCustomerList(Activity activity) {
        Intent intent = new Intent(activity, NewCustomerListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Only the record id is passed, under "id".
     */
    public static void showOhReturnHousePayment(Activity activity, String id) {
        Intent intent = new Intent(activity, OhReturnHousePaymentActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void showCombineDealReport(Activity activity) {
        Intent intent = new Intent(activity, CombineDealReportActivity.class);
        activity.startActivity(intent);
    }

    public static void showOhCustomerChange(Activity activity) {
        Intent intent = new Intent(activity, OhCustomerChangeActivity.class);
        activity.startActivity(intent);
    }

    public static void showCustomerChange(Activity activity) {
        Intent intent = new Intent(activity, CustomerChangeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The change detail bean travels under the serializable key.
     */
    public static void showCustomerChangeDetail(Activity activity, ViewCustomerChangeDetailBean viewBean) {
        Intent intent = new Intent(activity, CustomerChangeDetailActivity.class);
        intent.putExtra("serializableExtra", viewBean);
        activity.startActivity(intent);
    }

    /**
     * The caller's tag lets the file picker report back to the right form.
     */
    public static void showSelectFile(Activity activity, String fromTag) {
        Intent intent = new Intent(activity, SelectFileActivity.class);
        intent.putExtra("tag", fromTag);
        activity.startActivity(intent);
    }

    /**
     * Puts a "local" flag and a "menuData" JSON holding the application package name into a local
     * map, then calls QbSdk.getMiniQBVersion with the context.
     */
    public static void openFileReader(Context context, String pathName, ValueCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("local", "true");
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException here is only printed and the method carries on; with a non-null key
            // and string value, put does not throw in practice.
            jsonObject.put("pkgName", context.getApplicationContext().getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("menuData", jsonObject.toString());
        QbSdk.getMiniQBVersion(context);
    }

    public static void showBatchDistributor(Activity activity) {
        Intent intent = new Intent(activity, BatchDistributorActivity.class);
        activity.startActivity(intent);
    }

    public static void showDemoConditionFilter(Activity activity) {
        Intent intent = new Intent(activity, DemoConditionFilterActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Defaults to portrait by passing isHorizontalScreen false.
     */
    public static void showWeb(Activity activity, String url, boolean isShowTitle, boolean isQuickWebLoader) {
        showWeb(activity, url, isShowTitle, isQuickWebLoader, false);
    }

    /**
     * Chooses QuickWebLoader or WebViewActivity from isQuickWebLoader, runs the address through
     * StrOperateUtils.handleUrl and wraps the result in a QuickBean. isShowTitle is written both
     * into the bean and as its own extra so either target can read it. isHorizontalScreen travels
     * only as an extra.
     */
    public static void showWeb(Activity activity, String url, boolean isShowTitle, boolean isQuickWebLoader, boolean isHorizontalScreen) {

        Intent mintent = new Intent(activity, isQuickWebLoader ? QuickWebLoader.class : WebViewActivity.class);
        String s = StrOperateUtils.handleUrl(url);
        QuickBean bean = new QuickBean(s);
        // Overwrites the static login interface shared by every QuickBean, so the most recent web
        // launch decides which activity login callbacks go to.
        QuickBean.loginInterface = new LoginInterfaceImpl(activity);
        bean.isShowTitle = isShowTitle;
        mintent.putExtra("bean", bean);
        mintent.putExtra("isShowTitle", isShowTitle);
        mintent.putExtra("isHorizontalScreen", isHorizontalScreen);
        activity.startActivity(mintent);
    }

    /**
     * Same URL handling and login-interface replacement as showWeb, but the title is forced off in
     * both places and no orientation extra is sent.
     */
    public static void showTongJiWeb(Activity activity, String url) {

        Intent mintent = new Intent(activity, TongJiWebViewActivity.class);
        String s = StrOperateUtils.handleUrl(url);
        QuickBean bean = new QuickBean(s);
        QuickBean.loginInterface = new LoginInterfaceImpl(activity);
        bean.isShowTitle = false;
        mintent.putExtra("bean", bean);
        mintent.putExtra("isShowTitle", false);
        activity.startActivity(mintent);
    }

    public static void showDemo(Activity activity) {
        Intent intent = new Intent(activity, DemoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Only the schemes bean is checked. A null one shows a toast and nothing starts, while a null
     * bundleBean still launches and simply stores null under "serializableExtra2". The intent is
     * built before the check and discarded on the null path.
     */
    public static void showOwnershipPlan(Activity activity, ShHouseSchemesBean shHouseSchemesBean, ViewOwnershipPlanBundleBean bundleBean) {
        Intent intent = new Intent(activity, OwnershipPlanActivity.class);
        if (shHouseSchemesBean == null) {
            ToastUtil.showToast("获取不到置业计划书相关数据");
        } else {
            intent.putExtra("serializableExtra", shHouseSchemesBean);
            intent.putExtra("serializableExtra2", bundleBean);
            activity.startActivity(intent);
        }

    }


    /**
     * Takes a BaseActivity; the demand bean is the only extra.
     */
    public static void showAddCustomerDemand(BaseActivity activity, ViewAddCustomerDemandBundleBean bundleBean) {
        Intent intent = new Intent(activity, AddCustomerDemandActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * The company name goes under "strExtra" and the number under "strExtra2".
     */
    public static void showResetPwd(Activity activity, String companyName, String no) {
        Intent intent = new Intent(activity, ResetPwdActivity.class);
        intent.putExtra("strExtra", companyName);
        intent.putExtra("strExtra2", no);
        activity.startActivity(intent);
    }

    public static void showForgetPwd(Activity activity) {
        Intent intent = new Intent(activity, ForgetPwdActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Relaunches the app through its launcher entry and tags the start with extra under
     * "appStart". A null context falls back to the EmsApp instance. NEW_TASK lets a non-activity
     * context start the activity, and combined with RESET_TASK_IF_NEEDED it brings an existing app
     * task forward instead of stacking a second one.
     */
    public static void showAppStart(Context context, String extra) {
        if (context == null)
            context = EmsApp.getInstance();
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.putExtra("appStart", extra);
            context.startActivity(launchIntent);
        } else {
            // The fallback is an implicit intent for the action "com.cyleto.erp.start". It only
            // resolves if some activity declares that action in the manifest. Otherwise
            // startActivity throws ActivityNotFoundException.
            Intent intent = new Intent();
            intent.setAction("com.cyleto.erp".concat(".start"));
            intent.putExtra("appStart", extra);
            context.startActivity(intent);
        }
    }

    /**
     * The survey's initial data bean is the only input.
     */
    public static void showReservationFieldSurvey(Activity activity, ResultReservationFieldSurveyInitData.DataBean initData) {
        Intent intent = new Intent(activity, ReservationFieldSurveyActivity.class);
        intent.putExtra("serializableExtra", initData);
        activity.startActivity(intent);
    }

    public static void showSignManager(Activity activity) {
        Intent intent = new Intent(activity, SignManagerActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The allocation beans go under "StringArrayListExtra" as a serializable list.
     */
    public static void showBatchAllocationSignData(Activity activity, ArrayList<ViewBatchAllocationSignDataBundleBean> bundleBeans) {
        Intent intent = new Intent(activity, BatchAllocationSignDataActivity.class);
        intent.putExtra("StringArrayListExtra", bundleBeans);
        activity.startActivity(intent);
    }

    /**
     * Deprecated and extra-free; the annotation only warns callers.
     */
    @Deprecated
    public static void showWarrantSchedule(Activity activity) {
        Intent intent = new Intent(activity, WarrantScheduleActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The customer id goes under "id".
     */
    @Deprecated
    public static void showEditCustomerWithAddSign(Activity activity, String customerId) {
        Intent intent = new Intent(activity, EditCustomerWithAddSignActivity.class);
        intent.putExtra("id", customerId);
        activity.startActivity(intent);
    }

    /**
     * The show-look selection settings travel as one bean.
     */
    public static void showSelectShowLook(Activity activity, ViewSelectShowLookBundleBean bundleBean) {
        Intent intent = new Intent(activity, SelectShowLookActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * The look id goes under "id" and the caller's tag under "tag".
     */
    public static void showSelectLookHouseList(Activity activity, String lookId, String tagFrom) {
        Intent intent = new Intent(activity, SelectLookHouseListActivity.class);
        intent.putExtra("id", lookId);
        intent.putExtra("tag", tagFrom);
        activity.startActivity(intent);
    }

    /**
     * The bank picker settings are packed in one bean.
     */
    public static void showSelectBank(Activity activity, SelectBankBundleBean bundleBean) {
        Intent intent = new Intent(activity, SelectBankActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * Asks for read and write access first, with the same FragmentActivity cast as showImageGrid.
     * The viewer starts only inside the callback, with the path under "strExtra".
     */
    public static void showFileDisplay(Activity activity, String filePath) {
        PermissionsUtils.request((FragmentActivity) activity, "该功能需读写权限来缓存文件", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FileDisplayActivity2.class);
                intent.putExtra("strExtra", filePath);
                activity.startActivity(intent);
            }
        }, PermissionsUtils.readAndWrite);

    }


    /**
     * The caller's tag under "tag" tells the sample picker which form to answer.
     */
    public static void showSelectDailySample(Activity activity, String fromTag) {
        Intent intent = new Intent(activity, SelectDailySampleActivity.class);
        intent.putExtra("tag", fromTag);
        activity.startActivity(intent);
    }

    public static void showWaitApproval(Activity activity) {
        Intent intent = new Intent(activity, WaitApprovalActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The list type is an int under "intExtra".
     */
    public static void showShBusinessCommApprovalList(Activity activity, int type) {
        Intent intent = new Intent(activity, ShBusinessCommApprovalListActivity.class);
        intent.putExtra("intExtra", type);
        activity.startActivity(intent);
    }

    /**
     * The commission approval bean is the only extra.
     */
    public static void showShBusinessCommApproval(Activity activity, ViewShBusinessCommApprovalBundleBean bundleBean) {
        Intent intent = new Intent(activity, ShBusinessCommApprovalActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * Deprecated form of the intention entry, sending the same approval-detail bean as
     * showNewAddIntent.
     */
    @Deprecated
    public static void showAddIntent(Activity activity, ViewShProcessApprovalDetailBundleBean bundleBean) {
        Intent intent = new Intent(activity, AddIntentActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }



    /**
     * Deprecated; the launch still runs with the approval-detail bean.
     */
    @Deprecated
    public static void showSendBusiness(Activity activity, ViewShProcessApprovalDetailBundleBean bundleBean) {
        Intent intent = new Intent(activity, SendBusinessActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }


    public static void showAppDevelopSetting(Activity activity) {
        Intent intent = new Intent(activity, AppDevelopSettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Uses the same approval-detail bean and key as the other process screens.
     */
    public static void showYiXiangTuikuangInfo(Activity activity, ViewShProcessApprovalDetailBundleBean bundleBean) {
        Intent intent = new Intent(activity, YiXiangTuikuangInfoActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }


    /**
     * Single-bean launch like showYiXiangTuikuangInfo.
     */
    public static void showErShouSPDetails(Activity activity, ViewShProcessApprovalDetailBundleBean bundleBean) {
        Intent intent = new Intent(activity, ErShouSPDetailsActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * Launches a fixed mini program through the WeChat open SDK, using the same three request
     * fields as openWXApplets with values set in code. Each call creates a new IWXAPI for the
     * given app id. The boolean returned by sendReq is not checked here.
     */
    public static void showOpenPkb(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_1"; // 填小程序原始id
        req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);

    }




    /**
     * Same steps as showOpenPkb with a different mini program user name.
     */
    public static void showOpenZyfc(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
	    req.userName = "YOUR_MINI_PROGRAM_ID_2"; // 填小程序原始id

	    req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
	    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
	    api.sendReq(req);

    }


    /**
     * Same steps as showOpenPkb with a third mini program user name.
     */
    public static void showOpenZysh(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
	    req.userName = "YOUR_MINI_PROGRAM_ID_3"; // 填小程序原始id

	    req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
	    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
	    api.sendReq(req);

    }


    public static void showDistributeTicket(Activity activity) {
        Intent intent = new Intent(activity, CashDistributeTicketActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Same steps as showOpenPkb, for a fourth mini program.
     */
    public static void showOpenHqw(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
	    req.userName = "YOUR_MINI_PROGRAM_ID_4"; // 填小程序原始id
	    req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
	    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
	    api.sendReq(req);
    }


    /**
     * Delegates with an empty path and the release type, so the program opens at its home page.
     */
    public static void openWXApplets(Activity activity, String appId, String appletsName) {
        openWXApplets(activity, appId, appletsName, "", WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE);
    }


    /**
     * General form behind the fixed launchers. appId registers the IWXAPI, and the three Req
     * fields are all that is sent. miniprogramType takes one of the WXLaunchMiniProgram.Req type
     * constants, such as MINIPTOGRAM_TYPE_RELEASE used by the overload.
     */
    public static void openWXApplets(Activity activity, String appId, String appletsName, String path, int miniprogramType) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 填小程序原始id
        req.userName = appletsName;
        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.path = path;
        // 可选打开 开发版，体验版和正式版
        req.miniprogramType = miniprogramType;
        api.sendReq(req);
    }


    public static void showRebateRecord(Activity activity) {
        Intent intent = new Intent(activity, RebateRecordActivity.class);
        activity.startActivity(intent);
    }


    /**
     * The item id goes under "id", not "itemId".
     */
    public static void showOhRebateRecordDetail(Activity activity, String itemId) {
        Intent intent = new Intent(activity, OhRebateRecordDetailActivity.class);
        intent.putExtra("id", itemId);
        activity.startActivity(intent);
    }

    /**
     * Same "id" key as the first-hand rebate detail, plus the deal type under "type".
     */
    public static void showShRebateRecordDetail(Activity activity, String itemId, String dealType) {
        Intent intent = new Intent(activity, ShRebateRecordDetailActivity.class);
        intent.putExtra("id", itemId);
        intent.putExtra("type", dealType);
        activity.startActivity(intent);
    }

    /**
     * openMoney goes under "strExtra" and allMoney under "strExtra2", next to "itemId".
     */
    public static void showAddOpenTicket(Activity activity, String openMoney, String allMoney, String itemId) {
        Intent intent = new Intent(activity, AddOpenTicketActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("strExtra", openMoney);
        intent.putExtra("strExtra2", allMoney);
        activity.startActivity(intent);
    }


    /**
     * Asks for camera and storage access, then opens the capture activity for a result under
     * requestCode. The output path comes from FileUtils.getSaveFile, and contentType is "general".
     */
    public static void showScanPic(Activity activity, int requestCode) {
        PermissionsUtils.request((FragmentActivity) activity, "该功能需要相机权限和读写权限来拍照或者获取图片", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("outputFilePath", FileUtils.getSaveFile(activity).getAbsolutePath());
                intent.putExtra("contentType", "general");
                activity.startActivityForResult(intent, requestCode);
            }
        }, PermissionsUtils.camera);


    }

    public static void showOpenTicketList(Activity activity) {
        Intent intent = new Intent(activity, OpenTicketListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * statusLabel goes under "strExtra" and companyId under "strExtra2", next to itemId and
     * status.
     */
    public static void showOpenTicketDetail(Activity activity, String itemId, String status, String statusLabel, String companyId) {
        Intent intent = new Intent(activity, OpenTicketDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("status", status);
        intent.putExtra("strExtra", statusLabel);
        intent.putExtra("strExtra2", companyId);
        activity.startActivity(intent);
    }

    public static void showDealReturnCommissionDetail(Activity activity) {
        Intent intent = new Intent(activity, DealReturnCommissionDetailActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The project id goes under "id" and the caller's tag under "tag".
     */
    public static void showAddOhDealReportSelectHouseNum(Activity activity, String projectId, String tag) {
        Intent intent = new Intent(activity, AddOhDealReportSelectHouseNumActivity.class);
        intent.putExtra("id", projectId);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    /**
     * The customer item beans travel under "StringArrayListExtra" as a serializable list.
     */
    public static void showAddOhDealReportSelectSameCustomer(Activity activity, ArrayList<ViewOhAddDealReportUserInfoItemBean> itemBeans) {
        Intent intent = new Intent(activity, AddOhDealReportSelectSameCustomerActivity.class);
        intent.putExtra("StringArrayListExtra", itemBeans);
        activity.startActivity(intent);
    }

    /**
     * The caller's tag travels under "strExtra" here, not the usual "tag".
     */
    public static void showSelectOhRebateRecordProject(Activity activity, String formTag) {
        Intent intent = new Intent(activity, SelectOhRebateRecordProjectActivity.class);
        intent.putExtra("strExtra", formTag);
        activity.startActivity(intent);
    }

    /**
     * The type string is the only input.
     */
    public static void showStandardQuantificationTeamDetail(Activity activity, String type) {
        Intent intent = new Intent(activity, StandardQuantificationTeamDetailActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }


    /**
     * Same single "type" extra as the second-hand team detail.
     */
    public static void showOhStandardQuantificationTeamDetail(Activity activity, String type) {
        Intent intent = new Intent(activity, OhStandardQuantificationTeamDetailActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * The request bean with team and period settings travels whole.
     */
    public static void showStandardQuantificationDeptDetail(Activity activity, RequestShQuantificationTeamDetailsBean bundleData) {
        Intent intent = new Intent(activity, StandardQuantificationDeptDetailActivity.class);
        intent.putExtra("serializableExtra", bundleData);
        activity.startActivity(intent);
    }


    public static void showSelectCompanyForAddOhDealReport(Activity activity) {
        Intent intent = new Intent(activity, SelectCompanyForAddOhDealReportActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Requires a BaseActivity; the search bean is the only extra.
     */
    public static void showAccurateSearchHouse(BaseActivity activity, ViewAccurateSearchHouseBundleBean requestBean) {
        Intent intent = new Intent(activity, AccurateSearchHouseActivity.class);
        intent.putExtra("serializableExtra", requestBean);
        activity.startActivity(intent);
    }

    /**
     * The wait-approval bean is the only extra.
     */
    public static void showCommWaitApprovalDetail(Activity activity, ViewCommWaitApprovalBundleBean bundleBean) {
        Intent intent = new Intent(activity, CommWaitApprovalDetailActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * Delegates with a null bean.
     */
    public static void showCommApplyList(Activity activity, int type) {
        showCommApplyList(activity, type, null);
    }

    /**
     * Looks up a running CommApplyListActivity through AppManager. If that screen's own intent
     * holds the same type, the method returns without starting anything. For example, with a list
     * opened for type 2 still alive, another call with 2 does nothing, while a call with 3 opens a
     * second list.
     */
    public static void showCommApplyList(Activity activity, int type, ViewCommApplyListBundleBean bundleBean) {
        // Skip if a list of the same type is already open
        FragmentActivity atvy = AppManager.getActivity(CommApplyListActivity.class);
        if (atvy != null) {
            // A running list that was opened without the extra reports -1, so it blocks only a
            // call whose type is -1.
            int intExtra = atvy.getIntent().getIntExtra("intExtra", -1);
            if (intExtra == type) {
                return;
            }
        }

        // The bean is stored even when null.
        Intent intent = new Intent(activity, CommApplyListActivity.class);
        intent.putExtra("intExtra", type);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * The item id goes under "itemId".
     */
    public static void showAddOutForWorkApply(Activity activity, String itemId) {
        Intent intent = new Intent(activity, AddOutForWorkApplyActivity.class);
        intent.putExtra("itemId", itemId);
        activity.startActivity(intent);
    }

    /**
     * procInsId travels under "strExtra".
     */
    public static void showAddUseSealApply(Activity activity, String itemId, String procInsId) {
        Intent intent = new Intent(activity, AddUseSealApplyActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("strExtra", procInsId);
        activity.startActivity(intent);
    }

    /**
     * The record id goes under "strExtra", not "itemId" or "id".
     */
    public static void showOutForWorkApplyDetail(Activity activity, String id, String status) {
        Intent intent = new Intent(activity, OutForWorkApplyDetailActivity.class);
        intent.putExtra("strExtra", id);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }


    /**
     * The list type is an int under "intExtra".
     */
    public static void showCommWaitApprovalList(Activity activity, int type) {
        Intent intent = new Intent(activity, CommWaitApprovalListActivity.class);
        intent.putExtra("intExtra", type);
        activity.startActivity(intent);
    }

    public static void showCustomerStrokeList(Activity activity) {
        Intent intent = new Intent(activity, CustomerStrokeListActivity.class);
        activity.startActivity(intent);
    }

    public static void showAddCustomerStroke(Activity activity) {
        Intent intent = new Intent(activity, AddCustomerStrokeActivity.class);
        activity.startActivity(intent);
    }

    public static void showOhDealDataList(Activity activity) {
        Intent intent = new Intent(activity, OhDealDataListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The company picker settings travel as one bean.
     */
    public static void showSelectCompany(Activity activity, ViewSelectCompanyBundleBean bundleBean) {
        Intent intent = new Intent(activity, SelectCompanyActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * The deal type is stored under "type".
     */
    public static void showShDealDataList(Activity activity, String dealType) {
        Intent intent = new Intent(activity, ShDealDataListActivity.class);
        intent.putExtra("type", dealType);
        activity.startActivity(intent);
    }

    public static void showNewOhDealList(Activity activity) {
        Intent intent = new Intent(activity, NewOhDealListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The report bean is the only extra.
     */
    public static void showNewOhDealReport(Activity activity, ViewOhDealReportBundleBean bundleBean) {
        Intent intent = new Intent(activity, NewOhDealReportDetailActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    public static void showDepositList(Activity activity) {
        Intent intent = new Intent(activity, DepositListActivity.class);
        activity.startActivity(intent);
    }

    public static void showIntentList(Activity activity) {
        Intent intent = new Intent(activity, IntentListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The user search settings are packed in one bean.
     */
    public static void showSearchUser(Activity activity, ViewSearchUserBundleBean bundleBean) {
        Intent intent = new Intent(activity, SearchUserActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * procInsId becomes "id", statusLabel becomes "status" and the refund flag goes under
     * "booleanKey".
     */
    public static void showIntentDetail(Activity activity, String itemId, String procInsId, String statusLabel, boolean isRefund) {
        Intent intent = new Intent(activity, IntentDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("id", procInsId);
        intent.putExtra("booleanKey", isRefund);
        intent.putExtra("status", statusLabel);
        activity.startActivity(intent);
    }

    /**
     * Same four keys as showIntentDetail, so the deposit and intention details read their inputs
     * identically.
     */
    public static void showDepositDetail(Activity activity, String itemId, String procInsId, String statusLabel, boolean isRefund) {
        Intent intent = new Intent(activity, DepositDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("id", procInsId);
        intent.putExtra("booleanKey", isRefund);
        intent.putExtra("status", statusLabel);
        activity.startActivity(intent);
    }

    /**
     * The key entrust bean is the only input.
     */
    public static void showKeyEntrustApply(Activity activity, ViewKeyEntrustApplyBundleBean bundleBean) {
        Intent intent = new Intent(activity, KeyEntrustApplyActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * The caller's tag tells the address picker which form to answer.
     */
    public static void showSelectKeyAddress(Activity activity, String tag) {
        Intent intent = new Intent(activity, SelectKeyAddressActivity.class);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    /**
     * The deal id travels as "itemId" and the deal type as "type".
     */
    public static void showShDealDataDetail(Activity activity, String id, String dealType) {
        Intent intent = new Intent(activity, ShDealDataDetailActivity.class);
        intent.putExtra("itemId", id);
        intent.putExtra("type", dealType);
        activity.startActivity(intent);
    }

    /**
     * isDept goes under "booleanKey" to pick the department or personal list.
     */
    public static void showOhProjectMyOrDeptList(Activity activity, boolean isDept) {
        Intent intent = new Intent(activity, OhProjectMyOrDeptListActivity.class);
        intent.putExtra("booleanKey", isDept);
        activity.startActivity(intent);
    }

    /**
     * The project bean is the only extra.
     */
    public static void showAddOhMyProject(Activity activity, ViewAddOhMyProjectBundleBean bundleBean) {
        Intent intent = new Intent(activity, AddOhMyProjectActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    public static void showCommissionManager(Activity activity) {
        Intent intent = new Intent(activity, CommissionManagerActivity.class);
        activity.startActivity(intent);
    }

    public static void showAddOpenTicketApply(Activity activity) {
        Intent intent = new Intent(activity, AddOpenTicketApplyActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The caller's tag under "tag" routes the chosen source company back.
     */
    public static void showSelectDistributorSourceCompany(Activity activity, String fromTag) {
        Intent intent = new Intent(activity, SelectDistributorSourceCompanyActivity.class);
        intent.putExtra("tag", fromTag);
        activity.startActivity(intent);
    }


    /**
     * The id and name go under "id" and "name".
     */
    public static void showCommissionFollow(Activity activity, String id, String name) {
        Intent intent = new Intent(activity, CommissionFollowActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    /**
     * commissionId goes under "id", the status label under "status" and receiveRatio under
     * "strExtra".
     */
    public static void showCommissionFollowHouseDetail(Activity activity, String commissionId, String statusLabel, String receiveRatio) {
        Intent intent = new Intent(activity, CommissionFollowHouseDetailActivity.class);
        intent.putExtra("id", commissionId);
        intent.putExtra("status", statusLabel);
        intent.putExtra("strExtra", receiveRatio);
        activity.startActivity(intent);
    }

    /**
     * Only proceeds when TDevice reports GPS on: it then asks for location access and starts the
     * picker inside that callback. With GPS off it shows a confirm dialog whose confirm button
     * opens the location settings instead, and the picker is not started.
     */
    public static void showSelectMapAddress(Activity activity, String fromTag) {

        if (TDevice.isGpsEnabled()) {
            PermissionsUtils.request((FragmentActivity) activity, "该功能需定位权限来用户位置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, SelectMapAddressActivity.class);
                    intent.putExtra("tag", fromTag);
                    activity.startActivity(intent);
                }
            }, PermissionsUtils.location);
        } else {
            new ConfirmDialog(activity).render("该功能需要开启GPS功能,是否开启？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGpsSettings(activity);
                }
            }).show();
        }
    }

    /**
     * Shows a coordinate in an external map app. It queries which activities handle a geo URI;
     * none leads to a web page, one is used directly, and several are offered in a chooser dialog.
     * Note the argument order: the method takes lat, lon, but RxLocationTool.BD09ToGCJ02 is called
     * with lon, lat.
     */
    public static void goToMap(final Activity activity, final double lat, final double lon, final String title, final String address) {
        // Doubles concatenate in plain decimal form, so lat 31.2 and lon 121.5 give
        // geo:31.2,121.5.
        Uri uri = Uri.parse("geo:" + lat + "," + lon);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager packageManager = activity.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only handlers that accept the default category, which are the
        // ones startActivity can reach with this intent.
        final List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = resolveInfos.size() > 0;
        if (isIntentSafe) {
            // The labels array is index-aligned with resolveInfos, so the position the user taps
            // in the dialog picks the matching package.
            CharSequence[] items = new CharSequence[resolveInfos.size()];
            for (int i = 0; i < resolveInfos.size(); i++) {
                items[i] = resolveInfos.get(i).loadLabel(packageManager).toString();
            }
            // With a single handler no dialog is shown, and the package-specific branch runs at
            // once.
            if (items.length == 1) {
                String packageName = resolveInfos.get(0).activityInfo.packageName;
                try {
                    if ("com.autonavi.minimap".equals(packageName)) { //高德地图
                        // This branch sends the converted coordinates, while the
                        // com.baidu.BaiduMap branch passes the raw lat and lon, so each app
                        // receives the form its URI scheme uses in this code.
                        Gps gps = RxLocationTool.BD09ToGCJ02(lon, lat);
                        Intent intentAmap = new Intent();
                        intentAmap.setAction("android.intent.action.VIEW");
                        intentAmap.addCategory("android.intent.category.DEFAULT");
                        // The app name and address are URI-encoded so spaces or other characters
                        // cannot break the query string.
                        intentAmap.setData(Uri.parse("androidamap://viewMap?sourceApplication=" + Uri.encode(activity.getResources().getString(R.string.app_name))
                                + "&poiname=" + Uri.encode(address) + "&lat=" + gps.getLatitude() + "&lon=" + gps.getLongitude() + "&dev=0"));
                        intentAmap.setPackage("com.autonavi.minimap");
                        activity.startActivity(intentAmap);
                    } else if ("com.baidu.BaiduMap".equals(packageName)) { //百度地图
                        // This branch builds a new intent with a marker URI from the unconverted
                        // lat and lon, and sets no package.
                        Intent intentBaidu = new Intent();
                        intentBaidu.setData(Uri.parse("baidumap://map/marker?location=" + lat + "," + lon + "&title=" + Uri.encode(title) + "&content=" + Uri.encode(address) + "&traffic=on&src=andr.baidu.openAPIdemo"));
                        activity.startActivity(intentBaidu);
                    } else if ("com.tencent.map".equals(packageName)) { //腾讯地图
                        // This branch reuses the outer geo intent, replacing its data with the
                        // qqmap marker URI and pinning it to the package.
                        Gps gps = RxLocationTool.BD09ToGCJ02(lon, lat);
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse("qqmap://map/marker?referer=:" + activity.getResources().getString(R.string.app_name) + "&marker=coord:"
                                + gps.getLatitude() + "," + gps.getLongitude() + ";title:" + Uri.encode(title) + ";addr:" + Uri.encode(address) + " pkg=" + "com.tencent.map" + " cmp=" + "com.tencent.map/.WelcomeActivity"));
                        intent.setPackage(packageName);
                        activity.startActivity(intent);
                    } else {  //其他地图
                        // For any other handler the original geo intent is pinned to that package
                        // so the resolved app, not a chooser, opens it.
                        intent.setPackage(packageName);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Any exception in the branches, such as a failed start, falls back to the
                    // outer intent pinned to the same package.
                    intent.setPackage(packageName);
                    activity.startActivity(intent);
                }

            } else {
                // The user picks from the app labels; only the tap starts an app, and dismissing
                // the dialog starts nothing.
                new AlertDialog.Builder(activity).setTitle("请选择地图查看").setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Repeats the same per-package branching as the single-handler path, for
                        // the chosen index.
                        String packageName = resolveInfos.get(which).activityInfo.packageName;
                        try {
                            if ("com.autonavi.minimap".equals(packageName)) { //高德地图
                                Gps gps = RxLocationTool.BD09ToGCJ02(lon, lat);
                                Intent intentAmap = new Intent();
                                intentAmap.setAction("android.intent.action.VIEW");
                                intentAmap.addCategory("android.intent.category.DEFAULT");
                                intentAmap.setData(Uri.parse("androidamap://viewMap?sourceApplication=" + Uri.encode(activity.getResources().getString(R.string.app_name))
                                        + "&poiname=" + Uri.encode(address) + "&lat=" + gps.getLatitude() + "&lon=" + gps.getLongitude() + "&dev=0"));
                                intentAmap.setPackage("com.autonavi.minimap");
                                activity.startActivity(intentAmap);
                            } else if ("com.baidu.BaiduMap".equals(packageName)) { //百度地图
                                Intent intentBaidu = new Intent();
                                intentBaidu.setData(Uri.parse("baidumap://map/marker?location=" + lat + "," + lon + "&title=" + Uri.encode(title) + "&content=" + Uri.encode(address) + "&traffic=on&src=andr.baidu.openAPIdemo"));
                                activity.startActivity(intentBaidu);
                            } else if ("com.tencent.map".equals(packageName)) { //腾讯地图
                                Gps gps = RxLocationTool.BD09ToGCJ02(lon, lat);
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse("qqmap://map/marker?referer=:" + activity.getResources().getString(R.string.app_name) + "&marker=coord:"
                                        + gps.getLatitude() + "," + gps.getLongitude() + ";title:" + Uri.encode(title) + ";addr:" + Uri.encode(address) + " pkg=" + "com.tencent.map" + " cmp=" + "com.tencent.map/.WelcomeActivity"));
                                intent.setPackage(packageName);
                                activity.startActivity(intent);
                            } else {  //其他地图
                                intent.setPackage(packageName);
                                activity.startActivity(intent);
                            }
                        } catch (Exception e) {
                            intent.setPackage(packageName);
                            activity.startActivity(intent);
                        }
                    }
                }).create().show();
            }
        } else {
            // With no map app installed, the converted coordinates go to a web marker page, opened
            // by whatever handles the VIEW action for it.
            Gps gps = RxLocationTool.BD09ToGCJ02(lon, lat);
            Uri webUri = Uri.parse("http://api.map.baidu.com/marker?location=" + gps.getLatitude() + "," + gps.getLongitude() + "&title=" + Uri.encode(title) + "&content=" + Uri.encode(address) + "&output=html");
            Intent webIntent = new Intent("android.intent.action.VIEW", webUri);
            activity.startActivity(webIntent);
        }
    }


    public static void openGpsSettings(Activity activity) {
        //直接到设置页
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK opens the settings screen in its own task instead of on this activity's stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    public static void showOhProjectList(Activity activity) {
        Intent intent = new Intent(activity, OhProjectListActivity2.class);
        activity.startActivity(intent);
    }

    /**
     * The project name goes under "name", the project id under "id" and the record id under
     * "itemId".
     */
    public static void showAddOhHouseReport(Activity activity, String projectName, String projectId, String itemId) {
        Intent intent = new Intent(activity, AddOhHouseReportActivity.class);
        intent.putExtra("name", projectName);
        intent.putExtra("id", projectId);
        intent.putExtra("itemId", itemId);
        activity.startActivity(intent);
    }

    /**
     * The project detail bean is the only extra.
     */
    public static void showOhProjectDetail(Activity activity, ViewOhProjectDetailBundleBean bundleBean) {
        Intent intent = new Intent(activity, OhProjectDetailActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * isContainsChildOrg is a string under "strExtra", and addViewType an int under "intExtra".
     */
    public static void showSelectProjectForAddOhMyProject(Activity activity, String isContainsChildOrg, String fromTag, int addViewType) {
        Intent intent = new Intent(activity, SelectProjectForAddOhMyProjectActivity.class);
        intent.putExtra("strExtra", isContainsChildOrg);
        intent.putExtra("tag", fromTag);
        intent.putExtra("intExtra", addViewType);
        activity.startActivity(intent);
    }

    /**
     * The id goes under "id".
     */
    public static void showAddOhSelectProject(Activity activity,String id) {
        Intent intent = new Intent(activity, AddOhSelectProjectActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }


    public static void showOhProjectDataList(Activity activity) {
        Intent intent = new Intent(activity, OhProjectDataListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The item id goes under "itemId".
     */
    public static void showAddOhCompanyProject(Activity activity, String itemId) {
        Intent intent = new Intent(activity, AddOhCompanyProjectActivity.class);
        intent.putExtra("itemId", itemId);
        activity.startActivity(intent);
    }

    public static void showHouseList(Activity activity) {
    }

    /**
     * The caller's tag lets the project picker answer the right form.
     */
    public static void showSelectProjectForAddOpenTicketApply(Activity activity, String fromTag) {
        Intent intent = new Intent(activity, SelectProjectForAddOpenTicketApplyActivity.class);
        intent.putExtra("tag", fromTag);
        activity.startActivity(intent);
    }

    public static void showOhHouseRecordManager(Activity activity) {
        Intent intent = new Intent(activity, OhHouseRecordManagerActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The list type is an int under "intExtra" next to the record id.
     */
    public static void showOhHouseRecordDetail(Activity activity, String id, int listType) {
        Intent intent = new Intent(activity, OhHouseRecordDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("intExtra", listType);
        activity.startActivity(intent);
    }

    /**
     * The show-look bean carries all inputs.
     */
    public static void showAddOhHouseRecordShowLook(Activity activity, ViewAddOhHouseRecordShowLookBundleBean bundleBean) {
        Intent intent = new Intent(activity, AddOhHouseRecordShowLookActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    public static void showOhProxyCustomerList(Activity activity) {
        Intent intent = new Intent(activity, OhProxyCustomerListActivity.class);
        activity.startActivity(intent);
    }

    public static void showOhProxyCustomerDetail(Activity activity) {
        Intent intent = new Intent(activity, OhProxyCustomerDetailActivity.class);
        activity.startActivity(intent);
    }

    public static void showFollowRecordList(Activity activity) {
        Intent intent = new Intent(activity, FollowRecordListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The item id goes under "id" and the status label under "status".
     */
    public static void showOpenTicketApplyDetail(Activity activity, String itemId, String statusLabel) {
        Intent intent = new Intent(activity, OpenTicketApplyDetailActivity.class);
        intent.putExtra("id", itemId);
        intent.putExtra("status", statusLabel);
        activity.startActivity(intent);
    }

    /**
     * The ticket item beans go under "serializableExtra" as a list, and the project name under
     * "name".
     */
    public static void showOpenTicketApplyDetailTicketItems(Activity activity, ArrayList<ViewSaleTicketApplyItemsBean> itemsBeans, String projectName) {
        Intent intent = new Intent(activity, OpenTicketApplyDetailTicketItemsActivity.class);
        intent.putExtra("serializableExtra", itemsBeans);
        intent.putExtra("name", projectName);
        activity.startActivity(intent);
    }

    /**
     * The caller's tag and the project id go under "tag" and "id".
     */
    public static void showSelectHouseNumWithAddOpenTicketApply(Activity activity, String fromTag, String projectId) {
        Intent intent = new Intent(activity, SelectHouseNumWithAddOpenTicketApplyActivity.class);
        intent.putExtra("tag", fromTag);
        intent.putExtra("id", projectId);
        activity.startActivity(intent);
    }

    /**
     * Asks for location access first; the work record screen starts only inside the callback.
     */
    public static void showWorkRecord(Activity activity) {
        PermissionsUtils.request((FragmentActivity) activity, "该功能需定位权限来用户位置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WorkRecordActivity.class);
                activity.startActivity(intent);
            }
        }, PermissionsUtils.location);

    }

    public static void showWorkRecordRule(Activity activity) {
        Intent intent = new Intent(activity, WorkRecordRuleActivity.class);
        activity.startActivity(intent);
    }

    public static void showAddOhRegisterTicket(Activity activity) {
        Intent intent = new Intent(activity, AddOhRegisterTicketActivity.class);
        activity.startActivity(intent);
    }


    public static void showAddOhRegisterLoan(Activity activity) {
        Intent intent = new Intent(activity, AddOhRegisterLoanActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The project list goes under "serializableExtra" and isData under "booleanKey".
     */
    public static void showBatchOhProjectDataList(Activity activity, ArrayList<ViewBatchOhProjectDataListBean> list, boolean isData) {
        Intent intent = new Intent(activity, BatchOhProjectDataListActivity.class);
        intent.putExtra("serializableExtra", list);
        intent.putExtra("booleanKey", isData);
        activity.startActivity(intent);
    }


    /**
     * The team details request bean is reused for the department view.
     */
    public static void showOhStandardQuantificationDeptDetail(Activity activity, RequestShQuantificationTeamDetailsBean bean) {
        Intent intent = new Intent(activity, OhStandardQuantificationDeptDetailActivity.class);
        intent.putExtra("serializableExtra", bean);
        activity.startActivity(intent);
    }

    public static void showOhHouseRecordData(Activity activity) {
        Intent intent = new Intent(activity, OhHouseRecordDataActivity.class);
        activity.startActivity(intent);
    }

    public static void showHouseStatistics(Activity activity) {
        Intent intent = new Intent(activity, HouseStatisticsActivity.class);
        activity.startActivity(intent);
    }

    public static void showCustomerStatistics(Activity activity) {
        Intent intent = new Intent(activity, CustomerStatisticsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * type is an int under "intExtra" next to the request bean.
     */
    public static void showCustomerStatisticsList(Activity activity, RequestCustomerStatisticsBean requestBean, int type) {
        Intent intent = new Intent(activity, CustomerStatisticsListActivity.class);
        intent.putExtra("intExtra", type);
        intent.putExtra("serializableExtra", requestBean);
        activity.startActivity(intent);
    }

    /**
     * The statistics type is an int under "intExtra".
     */
    public static void showPerformanceStatistics(Activity activity, int type) {
        Intent intent = new Intent(activity, PerformanceStatisticsActivity.class);
        intent.putExtra("intExtra", type);
        activity.startActivity(intent);
    }

    public static void showSaleDataStatistics(Activity activity) {
        Intent intent = new Intent(activity, SaleDataStatisticsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The boolean named oh goes under "booleanKey" to tell the trend screen which dataset the
     * request bean describes.
     */
    public static void showSaleDataStatisticsTrend(Activity activity, boolean oh, RequestSaleDataStatisticsListBean requestBean) {
        Intent intent = new Intent(activity, SaleDataStatisticsTrendActivity.class);
        intent.putExtra("booleanKey", oh);
        intent.putExtra("serializableExtra", requestBean);
        activity.startActivity(intent);
    }

    public static void showResignApproval(Activity activity) {
        Intent intent = new Intent(activity, ResignApprovalActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Requests location access through the activity AppManager reports as current, not the passed
     * one, though the map then starts from the passed activity. The string type is converted with
     * Func.toInt so the target reads an int under "type".
     */
    public static void showHouseDataMap(Activity activity, String oldtype, String companyId, String isContainsChildOrg) {


        PermissionsUtils.request(AppManager.getAppManager().currentActivity(), "该功能需定位权限来用户位置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HouseDataMapActivity.class);
                intent.putExtra("type", Func.toInt(oldtype));
                intent.putExtra("strExtra", companyId);
                intent.putExtra("strExtra2", isContainsChildOrg);
                activity.startActivity(intent);
            }
        }, PermissionsUtils.location);

    }

    /**
     * The request bean and the activity type (an int) travel together.
     */
    public static void showPerformanceStatisticsNotUserList(Activity activity, int activityType, RequestPerformanceStatisticsBean requestBean) {
        Intent intent = new Intent(activity, PerformanceStatisticsNotUserListActivity.class);
        intent.putExtra("serializableExtra", requestBean);
        intent.putExtra("intExtra", activityType);
        activity.startActivity(intent);
    }

    /**
     * The caller's tag routes the chosen project back.
     */
    public static void showSelectProjectForSaleDataStatistics(Activity activity, String tag) {
        Intent intent = new Intent(activity, SelectProjectForSaleDataStatisticsActivity.class);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    /**
     * Same tag routing as the project picker.
     */
    public static void showSelectCommunityForSaleDataStatistics(Activity activity, String tag) {
        Intent intent = new Intent(activity, SelectCommunityForSaleDataStatisticsActivity.class);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }


    /**
     * The department search bean is the only extra.
     */
    public static void showSearchDeptForDealData(Activity activity, ViewSearchDeptForDealDataBundleBean bundleBean) {
        Intent intent = new Intent(activity, SearchDeptForDealDataActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * procInsId travels under "strExtra".
     */
    public static void showUseSealApplyDetail(Activity activity, String itemId, String procInsId) {
        Intent intent = new Intent(activity, UseSealApplyDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("strExtra", procInsId);
        activity.startActivity(intent);
    }

    /**
     * The key address bean is the only input.
     */
    public static void showChangeKeyAddress(Activity activity, ViewChangeKeyAddressBundleBean bundleBean) {
        Intent intent = new Intent(activity, ChangeKeyAddressActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * Requires a SubBaseActivity. itemId goes under "strExtra" and the process id under
     * "strExtra2".
     */
    public static void showAddPayApply(SubBaseActivity activity, String itemId, String processInstanceId) {
        Intent intent = new Intent(activity, AddPayApplyActivity.class);
        intent.putExtra("strExtra", itemId);
        intent.putExtra("strExtra2", processInstanceId);
        activity.startActivity(intent);
    }

    /**
     * The pay apply bean carries all inputs.
     */
    public static void showPayApplyDetail(Activity activity, ViewPayApplyDetailBundleBean bundleBean) {
        Intent intent = new Intent(activity, PayApplyDetailActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

    /**
     * The title goes under "strExtra" next to the wait-approval bean.
     */
    public static void showCommWaitApprovalWithLoan(Activity activity, ViewCommWaitApprovalBundleBean bundleBean, String title) {
        Intent intent = new Intent(activity, CommWaitApprovalWithLoanActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        intent.putExtra("strExtra", title);
        activity.startActivity(intent);
    }

    /**
     * Opens the older LoginActivity, not the SubLoginActivity used by showLogin.
     */
    public static void showOldLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The caller's tag and the item id go under "tag" and "itemId".
     */
    public static void showSelectDealDataWithAddPayApply(Activity activity, String itemId, String tag) {
        Intent intent = new Intent(activity, SelectDealDataWithAddPayApplyActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("itemId", itemId);
        activity.startActivity(intent);
    }

    /**
     * The commission record beans go under "StringArrayListExtra" as a serializable list.
     */
    public static void showReturnCommissionRecord(Activity activity, ArrayList<ViewReturnCommissionRecordBean> beans) {
        Intent intent = new Intent(activity, ReturnCommissionRecordActivity.class);
        intent.putExtra("StringArrayListExtra", beans);
        activity.startActivity(intent);
    }

    public static void showInternetCustomerList(Activity activity) {
        Intent intent = new Intent(activity, InternetCustomerListActivity.class);
        activity.startActivity(intent);
    }

    public static void showWaitFollowCustomerList(Activity activity) {
        Intent intent = new Intent(activity, WaitFollowCustomerListActivity.class);
        activity.startActivity(intent);
    }


    /**
     * type and customerType are both strings here. isShowNeed goes under "booleanKey".
     */
    public static void showCustomerDetail(Activity activity, String itemId, String type, String customerType, boolean isShowNeed) {
        Intent intent = new Intent(activity, CustomerDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("type", type);
        intent.putExtra("customerType", customerType);
        intent.putExtra("booleanKey", isShowNeed);
        activity.startActivity(intent);

    }

    /**
     * Checks the user permission "work:networkClient:view" before building any intent. A user
     * without it gets a toast and no screen, so the target never opens without that permission
     * through this path.
     */
    public static void showInternetCustomerDetail(Activity activity, String itemId, String listType, String status, boolean isShowNeed) {
        if (!UserPermissionUtils.getInstance().checkPermission("work:networkClient:view")) {
            ToastUtil.showToast("没有操作权限");
            return;
        }
        Intent intent = new Intent(activity, InternetCustomerDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("type", listType);
        intent.putExtra("status", status);
        intent.putExtra("booleanKey", isShowNeed);
        activity.startActivity(intent);

    }

    /**
     * The item id and list type go under "itemId" and "type".
     */
    public static void showAddInternetCustomer(Activity activity, String itemId, String listType) {
        Intent intent = new Intent(activity, AddInternetCustomerActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("type", listType);
        activity.startActivity(intent);
    }

    /**
     * The customer beans travel as one serializable list.
     */
    public static void showBatchInternetCustomer(Activity activity, ArrayList<ViewBatchAllocationCustomerListBundleBean> bundleBeans) {
        Intent intent = new Intent(activity, BatchInternetCustomerActivity.class);
        intent.putExtra("serializableExtra", bundleBeans);
        activity.startActivity(intent);
    }

    public static void showShowLookManager(Activity activity) {
        Intent intent = new Intent(activity, ShowLookManagerActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The item id goes under "id", the list type under "type" and the child-org string under
     * "strExtra".
     */
    public static void showShowLookDetail(Activity activity, String itemId, String listType, String isContainsChildOrg) {
        Intent intent = new Intent(activity, ShowLookDetailActivity.class);
        intent.putExtra("id", itemId);
        intent.putExtra("type", listType);
        intent.putExtra("strExtra", isContainsChildOrg);
        activity.startActivity(intent);
    }

    /**
     * The item id goes under "id".
     */
    public static void showAddShowLook(Activity activity, String itemId) {
        Intent intent = new Intent(activity, AddShowLookActivity.class);
        intent.putExtra("id", itemId);
        activity.startActivity(intent);
    }

    public static void showCommunicationRecord(Activity activity) {
        Intent intent = new Intent(activity, CommunicationRecordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The Node goes under the serializable key, so it has to be serializable to marshal.
     */
    public static void showCommunicationRecordUserList(Activity activity, Node node) {
        Intent intent = new Intent(activity, CommunicationRecordUserListActivity.class);
        intent.putExtra("serializableExtra", node);
        activity.startActivity(intent);
    }

    /**
     * The office id goes under "officeId" and the title under "strExtra".
     */
    public static void showSalaryReportForUserDetail(Activity activity, String itemId, String officeId, String title) {
        Intent intent = new Intent(activity, SalaryReportForUserDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("officeId", officeId);
        intent.putExtra("strExtra", title);
        activity.startActivity(intent);
    }

    /**
     * The item id goes under "itemId".
     */
    public static void showAddLoanApply(Activity activity, String itemId) {
        Intent intent = new Intent(activity, AddLoanApplyActivity.class);
        intent.putExtra("itemId", itemId);
        activity.startActivity(intent);
    }

    /**
     * The caller's tag tells the project picker which loan form to answer.
     */
    public static void showSelectProjectForAddLoanApply(Activity activity, String formTag) {
        Intent intent = new Intent(activity, SelectProjectForAddLoanApplyActivity.class);
        intent.putExtra("tag", formTag);
        activity.startActivity(intent);
    }

    public static void showCustomerRecommendQrCode(Activity activity) {
        Intent intent = new Intent(activity, CustomerRecommendQrCodeActivity.class);
        activity.startActivity(intent);

    }

    public static void showRequestApiList(Activity activity) {
        Intent intent = new Intent(activity, RequestApiListActivity.class);
        activity.startActivity(intent);
    }


    public static void showHideApiList(Activity activity) {
        Intent intent = new Intent(activity, HideApiListActivity.class);
        activity.startActivity(intent);
    }


    /**
     * The id is a long under "longExtra", so the target reads it with getLongExtra.
     */
    public static void showRequestApiDetail(Activity activity, long itemId) {
        Intent intent = new Intent(activity, RequestApiDetailActivity.class);
        intent.putExtra("longExtra", itemId);
        activity.startActivity(intent);
    }

    /**
     * taskId travels under "id".
     */
    public static void showLoanApplyDetail(Activity activity, String itemId, String taskId) {
        Intent intent = new Intent(activity, LoanApplyDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("id", taskId);
        activity.startActivity(intent);
    }

    /**
     * saleUnitId goes under "strExtra" next to the wait-approval bean.
     */
    public static void showWaitApprovalLoanForAddInfo(Activity activity, ViewCommWaitApprovalBundleBean bundleBean, String saleUnitId) {
        Intent intent = new Intent(activity, WaitApprovalLoanForAddInfoActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        intent.putExtra("strExtra", saleUnitId);
        activity.startActivity(intent);
    }

    /**
     * The caller's tag routes the chosen loan type back.
     */
    public static void showSelectLoanType(Activity activity, String formTag) {
        Intent intent = new Intent(activity, SelectLoanTypeActivity.class);
        intent.putExtra("tag", formTag);
        activity.startActivity(intent);
    }


    /**
     * The selected offset account beans travel as one serializable list.
     */
    public static void showAddOffsetAccountApply(Activity activity, String itemId, ArrayList<ResultSelectOffsetAccountBean.DataBean> dataBeans) {
        Intent intent = new Intent(activity, AddOffsetAccountApplyActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("serializableExtra", dataBeans);
        activity.startActivity(intent);
    }

    /**
     * The task id goes under "id" and the status label under "strExtra".
     */
    public static void showOffsetAccountApplyDetail(Activity activity, String itemId, String taskId, String statusLabel) {
        Intent intent = new Intent(activity, OffsetAccountApplyDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("id", taskId);
        intent.putExtra("strExtra", statusLabel);
        activity.startActivity(intent);
    }


    public static void showMyApply(Activity activity) {
        Intent intent = new Intent(activity, MyApplyActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The time slot goes under "type", the start under "strExtra" and the end under "strExtra2".
     */
    public static void showOperationalReportDetail(Activity activity, String timeSlot, String startDate, String endDatess) {
        Intent intent = new Intent(activity, OperationalReportDetailActivity.class);
        intent.putExtra("type", timeSlot);
        intent.putExtra("strExtra", startDate);
        // A bare date is extended to the end of that day
        if (!TextUtils.isEmpty(endDatess) && !endDatess.contains(":")) {
            // Only a non-empty end value without a colon gets the suffix. A value that already
            // holds a time part, such as one ending in hh:mm, is left alone, and null or empty
            // passes through unchanged.
            endDatess += " 23:59:59";
        }
        intent.putExtra("strExtra2", endDatess);
        activity.startActivity(intent);
    }

    /**
     * Unlike showOperationalReportDetail, the end value is passed through untouched, so a bare day
     * stays a bare day.
     */
    public static void showOperationalReportDetailDay(Activity activity, String timeSlot, String startDate, String endDatess) {
        Intent intent = new Intent(activity, OperationalReportDetailDayActivity.class);
        intent.putExtra("type", timeSlot);
        intent.putExtra("strExtra", startDate);
        intent.putExtra("strExtra2", endDatess);
        activity.startActivity(intent);
    }

    /**
     * Casts activity to BaseActivity for its isDoubleClick check, so any other activity type
     * throws ClassCastException. When the check reports a double click, the screen is not opened.
     * The office id is sent in addition to the three period keys.
     */
    public static void showOperationalReportAverageQuantify(Activity activity, String timeSlot, String startDate, String endDatess, String officeId) {
        if (!((BaseActivity) activity).isDoubleClick()) {
            Intent intent = new Intent(activity, OperationalReportAverageQuantifyActivity.class);
            intent.putExtra("type", timeSlot);
            intent.putExtra("strExtra", startDate);
            intent.putExtra("strExtra2", endDatess);
            intent.putExtra("officeId", officeId);
            activity.startActivity(intent);
        }

    }

    /**
     * Same three period keys as the other operational reports, with no end-of-day adjustment.
     */
    public static void showOperationalReportUserAnalysis(Activity activity, String timeSlot, String startDate, String endDatess) {
        Intent intent = new Intent(activity, OperationalReportUserAnalysisActivity.class);
        intent.putExtra("type", timeSlot);
        intent.putExtra("strExtra", startDate);
        intent.putExtra("strExtra2", endDatess);
        activity.startActivity(intent);
    }

    /**
     * Same period keys, untouched.
     */
    public static void showOperationalReportStopUserData(Activity activity, String timeSlot, String startDate, String endDatess) {
        Intent intent = new Intent(activity, OperationalReportStopUserDataActivity.class);
        intent.putExtra("type", timeSlot);
        intent.putExtra("strExtra", startDate);
        intent.putExtra("strExtra2", endDatess);
        activity.startActivity(intent);
    }

    /**
     * The customer picker settings travel as one bean.
     */
    public static void showSelectCustomer(Activity activity, SelectCustomerBundleData bundleData) {
        Intent intent = new Intent(activity, SelectCustomerActivity.class);
        intent.putExtra("serializableExtra", bundleData);
        activity.startActivity(intent);
    }

    /**
     * Same three period keys as the other report screens.
     */
    public static void showOperationalReportNewCustomer(Activity activity, String timeSlot, String startDate, String endDatess) {
        Intent intent = new Intent(activity, OperationalReportNewCustomerActivity.class);
        intent.putExtra("type", timeSlot);
        intent.putExtra("strExtra", startDate);
        intent.putExtra("strExtra2", endDatess);
        activity.startActivity(intent);
    }

    /**
     * The title and the approval-detail bean travel together.
     */
    public static void showFinanceDeptLoanApproval(Activity activity, String title, ViewShProcessApprovalDetailBundleBean bundleBean) {
        Intent intent = new Intent(activity, FinanceDeptLoanApprovalActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }


    public static void showRecommendCustomerList(Activity activity) {
        Intent intent = new Intent(activity, RecommendCustomerListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The item id goes under "itemId".
     */
    public static void showRecommendCustomerDetail(Activity activity, String itemId) {
        Intent intent = new Intent(activity, RecommendCustomerDetailActivity.class);
        intent.putExtra("itemId", itemId);

        activity.startActivity(intent);
    }


    /**
     * The customer beans travel as one serializable list.
     */
    public static void showBatchRecommendCustomer(Activity activity, ArrayList<ViewBatchAllocationCustomerListBundleBean> bundleBeans) {
        Intent intent = new Intent(activity, BatchRecommendCustomerActivity.class);
        intent.putExtra("serializableExtra", bundleBeans);
        activity.startActivity(intent);

    }

    public static void showRecommendCustomerAssignUser(Activity activity) {
        Intent intent = new Intent(activity, RecommendCustomerAssignUserActivity.class);
        activity.startActivity(intent);
    }


    /**
     * The item id goes under "itemId".
     */
    public static void showShareCustomerAnalyze(Activity activity, String itemId) {
        Intent intent = new Intent(activity, ShareCustomerAnalyzeActivity.class);
        intent.putExtra("itemId", itemId);
        activity.startActivity(intent);
    }

    /**
     * The parameter named id is stored under "itemId".
     */
    public static void showShareCustomerAnalyzeForm(Activity activity, String id) {
        Intent intent = new Intent(activity, ShareCustomerAnalyzeFormActivity.class);
        intent.putExtra("itemId", id);
        activity.startActivity(intent);
    }

    /**
     * The parameter id becomes "itemId", ruleId becomes "id" and createDate goes under "time".
     */
    public static void showShareCustomerAnalyzeList(Activity activity, String type, String title, String id, String ruleId, String createDate) {
        Intent intent = new Intent(activity, ShareCustomerAnalyzeListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("itemId", id);
        intent.putExtra("id", ruleId);
        intent.putExtra("title", title);
        intent.putExtra("time", createDate);

        activity.startActivity(intent);
    }


    /**
     * The return reason goes under "strExtra".
     */
    public static void showRecommendCustomerReturnConfirm(Activity activity, String itemId, String returnReason) {
        Intent intent = new Intent(activity, RecommendCustomerReturnConfirmActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("strExtra", returnReason);
        activity.startActivity(intent);
    }


    /**
     * isOh goes under "booleanKey" and the transfer marker string under "strExtra", next to the
     * customer list.
     */
    public static void showBatchCustomer(Activity activity, boolean isOh, String isTransferCustomer, ArrayList<ViewBatchAllocationCustomerListBundleBean> bundleBeans) {
        Intent intent = new Intent(activity, BatchCustomerActivity.class);
        intent.putExtra("serializableExtra", bundleBeans);
        intent.putExtra("booleanKey", isOh);
        intent.putExtra("strExtra", isTransferCustomer);
        activity.startActivity(intent);
    }

    /**
     * The url goes under "strExtra" next to the caller's tag.
     */
    public static void showSelectArea(Activity activity, String tag, String url) {
        Intent intent = new Intent(activity, SelectAreaActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("strExtra", url);
        activity.startActivity(intent);
    }

    public static void showAddFundsTransfer(Activity activity, String itemId) {
        Intent intent = new Intent(activity, AddFundsTransferActivity.class);
        intent.putExtra("itemId", itemId);
        activity.startActivity(intent);
    }

    /**
     * The item id goes under "itemId".
     */
    public static void showFundsTransferApplyDetail(Activity activity, String itemId) {
        Intent intent = new Intent(activity, FundsTransferApplyDetailActivity.class);
        intent.putExtra("itemId", itemId);
        activity.startActivity(intent);
    }

    /**
     * The house id goes under "id", unlike the "itemId" used by showHouseDetail.
     */
    public static void showAddChangeHousePrice(Activity activity, String houseId) {
        Intent intent = new Intent(activity, AddChangeHousePriceActivity.class);
        intent.putExtra("id", houseId);
        activity.startActivity(intent);
    }

    /**
     * taskId goes under "strExtra" and procInsId under "strExtra2".
     */
    public static void showChangeHousePriceDetail(Activity activity, String itemId, String taskId, String procInsId) {
        Intent intent = new Intent(activity, ChangeHousePriceDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("strExtra", taskId);
        intent.putExtra("strExtra2", procInsId);
        activity.startActivity(intent);
    }

    public static void showNewBusinessRecord(Activity activity) {
        Intent intent = new Intent(activity, NewBusinessRecordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * procInsId goes under "strExtra" and the record id under "id".
     */
    public static void showAddReimburse(Activity activity, String id, String procInsId) {
        Intent intent = new Intent(activity, AddReimburseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("strExtra", procInsId);
        activity.startActivity(intent);
    }

    public static void showSelectLoanWriteOffList(Activity activity) {
        Intent intent = new Intent(activity, SelectLoanWriteOffListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * cancelFlag travels under "flag".
     */
    public static void showAssetsApplyDetail(Activity activity, String type, String id, String cancelFlag) {
        Intent intent = new Intent(activity, AssetsApplyDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("itemId", id);
        intent.putExtra("flag", cancelFlag);
        activity.startActivity(intent);
    }

    public static void showWaitApprovalWithAssets(Activity activity) {
        Intent intent = new Intent(activity, WaitApprovalWithAssetsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The wait-approval bean is the only extra.
     */
    public static void showWaitApprovalWithAssetsRefund(Activity activity, ViewCommWaitApprovalBundleBean bundleBean) {
        Intent intent = new Intent(activity, WaitApprovalWithAssetsRefundActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }


    /**
     * The commission item beans go under "StringArrayListExtra" as a serializable list.
     */
    public static void showCommissionItems(Activity activity, ArrayList<ViewCommissionItemsBundleBean> beans) {
        Intent intent = new Intent(activity, CommissionItemsActivity.class);
        intent.putExtra("StringArrayListExtra", beans);
        activity.startActivity(intent);
    }

    public static void showAddRepaymentApply(Activity activity, String itemId) {
        Intent intent = new Intent(activity, AddRepaymentApplyActivity.class);
        activity.startActivity(intent);
    }

    public static void showRepaymentApplyDetail(Activity activity) {
        Intent intent = new Intent(activity, RepaymentApplyDetailActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The wait-approval bean is the only extra.
     */
    public static void showWaitApprovalWithRepayment(Activity activity, ViewCommWaitApprovalBundleBean bundleBean) {
        Intent intent = new Intent(activity, WaitApprovalWithRepaymentActivity.class);
        intent.putExtra("serializableExtra", bundleBean);
        activity.startActivity(intent);
    }

}
