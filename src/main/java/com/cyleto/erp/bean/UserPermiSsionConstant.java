/*
 * Defines permission codes as colon-separated strings, where a child code usually repeats its
 * parent's string and adds one segment. For example, ESYW_FY "mobile:sh:business:house" gains
 * ":edit" for ESYW_FY_BJ and ":view" for ESYW_FY_CK. The Chinese comment after each constant
 * labels its screen or action. Apart from the mutable static type, every member is a compile-time
 * constant, so its string is inlined into each class that uses it when that class is built.
 */
package com.cyleto.erp.bean;

/**
 * Only static values are declared here; no method tests or compares a code.
 */
public class UserPermiSsionConstant {
    /**
     * A non-final static shared by the whole process. It starts at 0, and any code may reassign it
     * at any time.
     */
    public static int type = 0;
    public static final String ESSJ = "mobile:sh:data";  /*二手数据*/
    public static final String ESSJ_FYTJ = "mobile:sh:data:house";/*-非营推荐*/
    /**
     * These two use the TYYW prefix "mobile:currency:business" rather than ESSJ's
     * "mobile:sh:data", so a prefix test against ESSJ does not match them.
     */
    public static final String ESSJ_GRYJ = "mobile:currency:business:performance";/*个人月绩*/
    public static final String ESSJ_JBYYJ = "mobile:currency:business:feedback";/*员工数据邦*/
    public static final String  ESSJ_KYTJ = "mobile:sh:data:customer";/*客源推荐*/
    public static final String ESSJ_XSTJ = "mobile:sh:data:sales";/*销售推荐*/
    public static final String  ESSJ_YJPH = "mobile:sh:data:pr";/*业绩排行*/
    public static final String ESYW = "mobile:sh:business";/*二手业务*/
    public static final String ESYW_CJ = "mobile:sh:business:deal";/*成交*/

    public static final String ESYW_CJ_BJ = "mobile:sh:business:deal:edit";/*编辑成交*/
    public static final String ESYW_CJ_CK = "mobile:sh:business:deal:view";/*查看成交*/
    public static final String ESYW_DK = "mobile:sh:business:look";/*带看*/
    public static final String ESYW_DK_BJ = "mobile:sh:business:look:edit";/*编辑带看*/
    public static final String ESYW_DK_CK = "mobile:sh:business:look:view";/*查看带看*/
    public static final String ESYW_FY = "mobile:sh:business:house";/*房源*/
    public static final String ESYW_FY_BJ = "mobile:sh:business:house:edit";/*编辑房源*/
    public static final String  ESYW_FY_CK = "mobile:sh:business:house:view";/*查看房源*/
    /**
     * The correction codes use the camel-case segments errorEdit, errorView and errorManage
     * instead of extra ":edit"-style segments. Even so, a plain startsWith against ESYW_FY_JC
     * still matches them, because "error" is a prefix of "errorEdit".
     */
    public static final String ESYW_FY_JC = "mobile:sh:business:house:error";/*纠错*/
    public static final String ESYW_FY_JCBJ = "mobile:sh:business:house:errorEdit";/*编辑纠错*/
    public static final String ESYW_FY_JCCK = "mobile:sh:business:house:errorView";/*查看纠错*/
    public static final String ESYW_FY_JCGL = "mobile:sh:business:house:errorManage";/*管理纠错*/
    public static final String ESYW_GJ = "mobile:sh:business:follow";/*跟进*/
    public static final String ESYW_GJ_BJ = "mobile:sh:business:follow:edit";/*编辑跟进*/
    public static final String ESYW_GJ_CK = "mobile:sh:business:follow:view";/*查看跟进*/
    public static final String ESYW_KH = "mobile:sh:business:customer";/*客户*/
    public static final String ESYW_KH_BJ = "mobile:sh:business:customer:edit";/*编辑客户*/
    public static final String ESYW_KH_CK = "mobile:sh:business:customer:view";/*查看客户*/
    public static final String ESYW_LC = "mobile:sh:business:process";/*流程*/
    public static final String ESYW_LC_BJ ="mobile:sh:business:process:edit";/*编辑流程*/
    public static final String ESYW_LC_CK ="mobile:sh:business:process:view";/*查看流程*/
    /**
     * Though named in the ESYW group, the data-board codes sit under "mobile:sh:data", the ESSJ
     * prefix, not under ESYW's "mobile:sh:business".
     */
    public static final String ESYW_SJBB ="mobile:sh:data:bd";/*数据帮*/
    public static final String ESYW_SJBB_GLSJ  ="mobile:sh:data:bd:management";/*管理数据*/
    public static final String ESYW_SJBB_GRSJ  ="mobile:sh:data:bd:personal";/*个人数据*/
    public static final String ESYW_ZJ ="mobile:sh:business:referral";/*佣金推荐*/
    public static final String  ESYW_ZJ_BJ="mobile:sh:business:referral:edit";/*编辑佣金推荐*/
    public static final String ESYW_ZJ_CK ="mobile:sh:business:referral:view";/*查看佣金推荐*/
    /**
     * This is the string prefix of YSYW_SJBB, YSYW_GLSJ, YSYW_GRSJ and YSYW_QRJL, even though
     * those are named in the YSYW group whose own prefix is "mobile:sale:business".
     */
    public static final String OHSJ =  "mobile:sale:data";/*销售数据*/
    public static final String SP = "mobile:approval";/*审批*/
    public static final String SP_BJ = "mobile:approval:edit";/*编辑审批*/
    public static final String SP_CK = "mobile:approval:view";/*查看审批*/
    public static final String SQ  = "mobile:apply";/*申请*/
    public static final String SQ_BJ = "mobile:apply:edit";/*编辑申请*/
    public static final String SQ_CK = "mobile:apply:view";/*查看申请*/
    public static final String TYYW = "mobile:currency:business";/*通用业务*/
    public static final  String TYYW_CBFX = "mobile:currency:business:costAnalysis";/*成本分析*/
    public static final  String TYYW_DBYW = "mobile:currency:business:agency";/*代帮业务*/
    public static final  String  TYYW_QDYW = "mobile:currency:business:channel";/*渠道业务*/
    public static final  String WDZS = "mobile:my:assistant";/*我的助手*/
    public static final String WDZS_GZRB = "mobile:my:assistant:daily";/*工作日报*/
    public static final String WDZS_GZRB_BJ = "mobile:my:assistant:daily:edit";/*编辑工作日报*/
    public static final String WDZS_GZRB_CK = "mobile:my:assistant:daily:view";/*查看工作日报*/
    public static final String YSYW = "mobile:sale:business";/*销售业务 */
    public static final String YSYW_CJBG = "mobile:sale:business:deal";/*成交报告*/
    public static final String YSYW_CJBG_CJ = "mobile:sale:business:deal:deal";/*成交*/
    public static final String YSYW_CJBG_CJBG = "mobile:sale:business:deal:report";/*成交报告*/
    /**
     * The report's edit and view codes hang directly off YSYW_CJBG, as in
     * "mobile:sale:business:deal:edit", not off YSYW_CJBG_CJBG's ":report". The deal codes below
     * instead add a second ":deal" segment.
     */
    public static final String YSYW_CJBG_CJBG_BJ = "mobile:sale:business:deal:edit";/*编辑成交报告*/
    public static final String YSYW_CJBG_CJBG_CK = "mobile:sale:business:deal:view";/*查看成交报告*/
    public static final String YSYW_CJBG_CJ_BJ = "mobile:sale:business:deal:deal:edit";/*编辑成交*/
    public static final String YSYW_CJBG_CJ_CK = "mobile:sale:business:deal:deal:view";/*查看成交*/
    /**
     * chaseFollow sits beside edit and view as a third action under the nested
     * "mobile:sale:business:deal:deal" code.
     */
    public static final String YSYW_CJBG_CJ_ZY = "mobile:sale:business:deal:deal:chaseFollow";/*追佣*/
    public static final String YSYW_FX = "mobile:sale:business:distribution";/*房源分享*/
    public static final String YSYW_FX_BJ = "mobile:sale:business:distribution:edit";/*编辑房源分享*/
    public static final String  YSYW_FX_CK = "mobile:sale:business:distribution:view";/*查看房源分享*/

    public static final String YSYW_GJ = "mobile:sale:business:follow";/*跟进*/
    public static final String YSYW_GJ_BJ = "mobile:sale:business:follow:edit";/*编辑跟进*/
    public static final String YSYW_GJ_CK = "mobile:sale:business:follow:view";/*查看跟进*/
    /**
     * Like YSYW_SJBB and YSYW_QRJL, these begin with "mobile:sale:data:bd", so a startsWith test
     * against YSYW does not match them.
     */
    public static final String YSYW_GLSJ = "mobile:sale:data:bd:management";/*管理数据*/
    public static final String YSYW_GRSJ = "mobile:sale:data:bd:personal";/*个人数据*/
    public static final String YSYW_KH = "mobile:sale:business:customer";/*客户*/
    public static final String YSYW_KH_BJ = "mobile:sale:business:customer:edit";/*编辑客户*/
    public static final String YSYW_KH_CK = "mobile:sale:business:customer:view";/*查看客户*/
    public static final String YSYW_QRJL = "mobile:sale:data:bd:record";/*确认记录*/
    public static final String YSYW_SJBB = "mobile:sale:data:bd";/*查看数据帮*/
    public static final String YSYW_ZJ = "mobile:sale:business:referral";/*佣金推荐*/
    public static final String YSYW_ZJ_BJ = "mobile:sale:business:referral:edit";/*编辑佣金推荐*/
    public static final String YSYW_ZJ_CK = "mobile:sale:business:referral:view";/*查看佣金推荐*/
}
