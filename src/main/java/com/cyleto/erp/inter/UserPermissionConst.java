/*
 * Holds the app's permission keys as string constants in a source-only annotation type. Each key
 * is a colon-separated path: a root such as person, work, msgs or stat, then one or more narrower
 * segments. For example, "work:filing:view" sits below "work:filing", which sits below "work". The
 * underscore-joined Java names mostly follow the same tree, but a few strings have a different
 * root, or skip or add a level, compared with what the name suggests. Nothing here runs; callers
 * only read the constants.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Interface fields are implicitly public static final, and these are compile-time constants, so
 * each caller compiles the literal string into its own code; a changed value takes effect only
 * after callers are recompiled. SOURCE retention keeps any use of the annotation itself out of
 * class files.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UserPermissionConst {
    //个人
    String gr_ = "person";
    /**
     * Each person key adds exactly one segment to the root, so gr_bwl is "person" followed by
     * ":memo".
     */
    String gr_wdzc = "person:assets";
    String gr_bwl = "person:memo";
    String gr_yyjl = "person:appointment";
    String gr_wdpb = "person:scheduling";
    String gr_lljl = "person:records";
    String gr_jcjl = "person:correct";
    String gr_wdkq = "person:attendance";
    String gr_wdcj = "person:achievement";
    String gr_khtjm = "person:recommendCode";
    //工作台
    String gzt = "work";
    /**
     * The look node sits one segment below "work", and its view and edit children add a third
     * segment.
     */
    String gzt_dkgl = "work:look";
    String gzt_dkgl_ck = "work:look:view";
    String gzt_dkgl_bj = "work:look:edit";
    /**
     * The filing node has seven children at the third level, from view through data.
     */
    String gzt_bbgl = "work:filing";
    String gzt_bbgl_ck = "work:filing:view";
    String gzt_bbgl_bj = "work:filing:edit";
    String gzt_bbgl_wd = "work:filing:mine";
    String gzt_bbgl_bm = "work:filing:office";
    String gzt_bbgl_sh = "work:filing:audit";
    String gzt_bbgl_dwcl = "work:filing:undo";
    String gzt_bbgl_sj = "work:filing:data";
    String gzt_whjl = "work:follow";
    String gzt_whjl_ck = "work:follow:view";
    /**
     * Distribution also has seven third-level children, from office through data.
     */
    String gzt_fxgl = "work:distribution";
    String gzt_fxgl_bm = "work:distribution:office";
    String gzt_fxgl_wd = "work:distribution:myself";
    String gzt_fxgl_wh = "work:distribution:follow";
    String gzt_fxgl_fp = "work:distribution:allocation";
    String gzt_fxgl_tj = "work:distribution:add";
    String gzt_fxgl_bj = "work:distribution:edit";
    String gzt_fxgl_sj = "work:distribution:data";
    String gzt_qygl = "work:signing";
    String gzt_qygl_wd = "work:signing:me";
    String gzt_qygl_ck = "work:signing:view";
    String gzt_qygl_bj = "work:signing:edit";
    String gzt_qygl_sj = "work:signing:data";
    /**
     * Fifteen house actions hang directly below "work:house", each adding a single segment with no
     * deeper levels.
     */
    String gzt_fylb = "work:house";
    String gzt_fylb_tjfy = "work:house:add";
    String gzt_fylb_bjfy = "work:house:edit";
    String gzt_fylb_sqjj = "work:house:focus";
    String gzt_fylb_fyyz = "work:house:verify";
    String gzt_fylb_qz = "work:house:seize";
    String gzt_fylb_jjsz = "work:house:focusSet";
    String gzt_fylb_ckyz = "work:house:view";
    String gzt_fylb_fyjc = "work:house:correct";
    String gzt_fylb_gpsq = "work:house:change";
    String gzt_fylb_scwhjl = "work:house:delMai";
    String gzt_fylb_qccswt = "work:house:clearEntrust";
    String gzt_fylb_qcycgsr = "work:house:clearKeyOwner";
    String gzt_fylb_xgfyzp = "work:house:editPhoto";
    String gzt_fylb_xgzpgsr = "work:house:editPhotoOwner";
    String gzt_fylb_xgyccfd = "work:house:editKeyPla";
    /**
     * No constant holds "work:rent" itself; these three, plus sh_house_data and new_house_data
     * further down, are its only children here.
     */
    String gzt_eszl_tj = "work:rent:add";
    String gzt_eszl_ck = "work:rent:view";
    String gzt_eszl_sj = "work:rent:data";
    String gzt_gzrb = "work:dally";
    String gzt_gzrb_bmrb = "work:dally:department";
    String gzt_gzrb_grrb = "work:dally:personal";
    /**
     * As with rent, "work:agency" has no constant of its own, only the add, view and data keys
     * below it.
     */
    String gzt_qzdb_tj = "work:agency:add";
    String gzt_qzdb_ck = "work:agency:view";
    String gzt_qzdb_sj = "work:agency:data";
    String gzt_jrdwh = "work:maintainedToday";
    /**
     * This is a child of "work:sale", whose own constant gzt_xfcj is declared further down;
     * declaration order has no effect on constant values.
     */
    String gzt_xfcj_sj = "work:sale:data";
    String gzt_khxc = "work:schedule";
    String gzt_dj = "work:earnest";
    String gzt_dj_ck = "work:earnest:view";
    String gzt_dj_bj = "work:earnest:edit";
    String gzt_fkgl = "work:loan";
    String gzt_fkgl_tj = "work:loan:add";
    String gzt_fkgl_bj = "work:loan:edit";
    String gzt_fkgl_ck = "work:loan:view";
    String gzt_fkgl_sj = "work:loan:data";
    String gzt_fkhk = "work:commissionBack";
    String gzt_fkhk_bj = "work:commissionBack:edit";
    String gzt_fkhk_ck = "work:commissionBack:view";
    String gzt_fxfk = "work:distloan";
    String gzt_fxfk_ck = "work:distloan:view";
    String gzt_fxfk_bj = "work:distloan:edit";
    String gzt_kpjl = "work:devlnvoice";
    String gzt_kpjl_ck = "work:devlnvoice:view";
    String gzt_kpjl_bj = "work:devlnvoice:edit";
    String gzt_fxfp = "work:distlnvoice";
    String gzt_fxfp_ck = "work:distlnvoice:view";
    String gzt_fxfp_bj = "work:distlnvoice:edit";
    String gzt_zjjl = "work:transfer";
    String gzt_zjjl_fq = "work:transfer:turnOut";
    String gzt_zjjl_js = "work:transfer:receive";
    String gzt_khlb = "work:customer";
    String gzt_khlb_fx = "work:customer:sharing";
    /**
     * Customer keys reach four segments: "work:customer:shCustomer" has openCustomer and edit
     * below it, and the saleCustomer and transfer branches go to the same depth.
     */
    String gzt_khlb_es = "work:customer:shCustomer";
    String gzt_khlb_es_gk = "work:customer:shCustomer:openCustomer";
    String gzt_khlb_es_bj = "work:customer:shCustomer:edit";
    String gzt_khlb_ys = "work:customer:saleCustomer";
    String gzt_khlb_ys_gk = "work:customer:saleCustomer:openCustomer";
    String gzt_khlb_ys_bj = "work:customer:saleCustomer:edit";
    String gzt_khlb_zj = "work:customer:transfer";
    String gzt_khlb_zj_ck = "work:customer:transfer:view";
    String gzt_khlb_zj_wh = "work:customer:transfer:repair";
    /**
     * Despite the gzt_ prefix of the name, this string and the next five start at the roots mydeal
     * and myreport, outside "work".
     */
    String gzt_xfcj_wdcj = "mydeal:sale";
    String gzt_xfcj_wdcj_ck = "mydeal:sale:view";
    String gzt_xfcj_wdbg = "myreport:sale";
    String gzt_xfcj_wdbg_ck = "myreport:sale:view";
    String gzt_xfcj_wdbg_bj = "myreport:sale:edit";
    String gzt_xfcj_wdbg_sc = "myreport:sale:del";
    String gzt_xfcj = "work:sale";
    String gzt_escj = "work:sh";
    String gzt_escj_sj = "work:sh:data";
    String gzt_escj_tj = "work:sh:add";
    String gzt_escj_ck = "work:sh:view";
    String gzt_yxj = "work:intention";
    String gzt_yxj_ck = "work:intention:view";
    String gzt_yxj_bj = "work:intention:edit";
    String gzt_yslh = "work:saleQuantification";
    String gzt_yslh_gr = "work:saleQuantification:personal";
    String gzt_yslh_bm = "work:saleQuantification:office";
    String gzt_yslh_gs = "work:saleQuantification:company";
    String gzt_eslh = "work:shQuantification";
    String gzt_eslh_bm = "work:shQuantification:office";
    String gzt_eslh_gr = "work:shQuantification:personal";
    String gzt_eslh_gs = "work:shQuantification:company";
    /**
     * The shCommission keys have no parent constant of their own, and "work:saleCommission" below
     * is a different node.
     */
    String gzt_eshy_ck = "work:shCommission:view";
    String gzt_eshy_bj = "work:shCommission:edit";
    String gzt_hyjl = "work:saleCommission";
    String gzt_hyjl_ck = "work:saleCommission:view";
    String gzt_hyjl_bj = "work:saleCommission:edit";
    /**
     * Under "work:saleCommission", the sh and sale segments sit at the same level as view and
     * edit.
     */
    String gzt_hyjl_es = "work:saleCommission:sh";
    String gzt_hyjl_xf = "work:saleCommission:sale";
    /**
     * The audit tree reaches four segments, as in "work:audit:finance:comRec".
     */
    String gzt_dwsp = "work:audit";
    String gzt_dwsp_cwsp = "work:audit:finance";
    /**
     * Although it is named within the finance audit group, this key lies under
     * "work:backMoneyApply" rather than "work:audit:finance". The keys from gzt_dwsp_cwsp_lssp
     * through gzt_dwsp_cwsp_jjsp likewise end in ":approval" under their own work nodes.
     */
    String gzt_dwsp_cwsp_hksp = "work:backMoneyApply:approval";
    String gzt_dwsp_cwsp_zjdb = "work:audit:finance:allotAudit";
    String gzt_dwsp_cwsp_fxfk = "work:audit:finance:disLoan";
    String gzt_dwsp_cwsp_czsp = "work:audit:finance:reverse";
    String gzt_dwsp_cwsp_fksp = "work:audit:finance:paymentAudit";
    String gzt_dwsp_cwsp_jksp = "work:audit:finance:loanAudit";
    String gzt_dwsp_cwsp_yjsk = "work:audit:finance:comRec";
    String gzt_dwsp_cwsp_yxsk = "work:audit:finance:intenRec";
    String gzt_dwsp_cwsp_yxtk = "work:audit:finance:intenRefund";
    String gzt_dwsp_cwsp_djfk = "work:audit:finance:earLoan";
    String gzt_dwsp_cwsp_djtk = "work:audit:finance:earRefund";
    String gzt_dwsp_cwsp_bxsp = "work:audit:finance:reiAudit";
    String gzt_dwsp_cwsp_lssp = "work:cashFlowRecord:approval";
    String gzt_dwsp_cwsp_tcsp = "work:brokerageValidate:approval";
    String gzt_dwsp_cwsp_tqlssp = "work:brokerageWithdrawItem:approval";
    String gzt_dwsp_cwsp_jjsp = "work:achivementReward:approval";
    String gzt_dwsp_esyw = "work:audit:shBuisz";
    String gzt_dwsp_esyw_esgp = "work:audit:shBuisz:shCoffer";
    String gzt_dwsp_esyw_eslc = "work:audit:shBuisz:shPro";
    /**
     * This key has five segments and goes through shHouse:price, not through "work:audit:shBuisz"
     * like its neighbours.
     */
    String gzt_dwsp_esyw_fjbg = "work:audit:shHouse:price:change";
    String gzt_dwsp_esyw_fyyz = "work:audit:shBuisz:houseVer";
    String gzt_dwsp_esyw_fyjj = "work:audit:shBuisz:houseFocus";
    String gzt_dwsp_esyw_ftxg = "work:audit:shBuisz:houseStEd";
    String gzt_dwsp_esyw_cswt = "work:audit:shBuisz:saleEntrust";
    String gzt_dwsp_esyw_ysgs = "work:audit:shBuisz:keyOwner";
    String gzt_dwsp_esyw_fyyx = "work:audit:shBuisz:houseVaild";
    String gzt_dwsp_xfyw = "work:audit:saleBuisz";
    String gzt_dwsp_xfyw_fxwh = "work:audit:saleBuisz:disMai";
    String gzt_dwsp_xfyw_fxfk = "work:audit:saleBuisz:disLoan";
    String gzt_dwsp_xfyw_xfcj = "work:audit:saleBuisz:saleDeal";
    String gzt_dwsp_xfyw_yjbg = "work:audit:saleBuisz:comChange";
    String gzt_dwsp_xfyw_kpsp = "work:audit:saleBuisz:invAudit";
    String gzt_dwsp_xfyw_xmwh = "work:audit:saleBuisz:proMai";
    /**
     * Like the approval keys in the finance group, this string lies outside
     * "work:audit:saleBuisz".
     */
    String gzt_dwsp_xfyw_xmsp = "work:newHouseItem:approval";
    String gzt_dwsp_xzsp = "work:audit:admin";
    /**
     * Pairs with gzt_wdsq_xzsq_zcsq: both sit under "work:assets", one ending in approval and the
     * other in apply.
     */
    String gzt_dwsp_xzsp_zcsp = "work:assets:approval";
    String gzt_dwsp_xzsp_xzbb = "work:audit:finance:salary:report";
    /**
     * Extends the salary report key by one segment, ":import". Both keys lie on the
     * "work:audit:finance" path although they are named in the admin group.
     */
    String gzt_dwsp_xzsp_xzbb_xzbb = "work:audit:finance:salary:report:import";
    String gzt_dwsp_qtsp = "work:audit:common";
    String gzt_dwsp_qzyw = "work:audit:warrant";
    String gzt_kqdk = "work:attendance:play";
    //工作台
    String gzt_wdsq = "work:apply";
    String gzt_wdsq_cwsq = "work:apply:finance";
    /**
     * The reverse apply and list keys branch from "work:apply:reverse", not from
     * "work:apply:finance" as their names suggest.
     */
    String gzt_wdsq_cwsq_czsq_fq = "work:apply:reverse:apply";
    String gzt_wdsq_cwsq_czsq_lb = "work:apply:reverse:list";
    String gzt_wdsq_qtsq = "work:apply:common";
    String gzt_wdsq_ywsq = "work:apply:buisz";
    String gzt_wdsq_xzsq = "work:apply:admin";
    String gzt_wdsq_xzsq_zcsq = "work:assets:apply";


    /**
     * The network client node has five children: view, edit, office, person and company.
     */
    String gzt_wlyy = "work:networkClient";
    String gzt_wlyy_ck = "work:networkClient:view";
    String gzt_wlyy_bj = "work:networkClient:edit";
    String gzt_wlyy_bm = "work:networkClient:office";
    String gzt_wlyy_gr = "work:networkClient:person";
    String gzt_wlyy_gs = "work:networkClient:company";
    //消息
    String xx = "msgs";
    String xx_dbxx = "msgs:audit";
    String xx_fytj = "msgs:recommend";
    String xx_xtxx = "msgs:system";
    String xx_ywtx = "msgs:buisz";
    //统计
    String tj = "stat";
    String tj_yg = "stat:staff";
    String tj_yg_sy = "stat:staff:all";
    String tj_yg_bm = "stat:staff:department";
    String tj_fx = "stat:distribution";
    String tj_fx_sy = "stat:distribution:all";
    String tj_fx_bm = "stat:distribution:department";
    String tj_xs = "stat:sale";
    String tj_xs_ysxx = "stat:sale:sale";
    String tj_xs_esxx = "stat:sale:sh";
    String tj_lh = "stat:quantification";
    String tj_lh_sy = "stat:quantification:all";
    String tj_yj = "stat:commission";
    String tj_yj_sy = "stat:commission:all";
    String tj_ph = "stat:rank";
    String tj_ph_ysph = "stat:rank:sale";
    String tj_ph_esph = "stat:rank:sh";
    String tj_ph_ldph = "stat:rank:link";
    String tj_dk = "stat:look";
    String tj_dk_sy = "stat:look:all";
    String tj_dk_bm = "stat:look:department";
    String tj_fy = "stat:house";
    String tj_fy_sy = "stat:house:all";
    String tj_fy_bm = "stat:house:department";
    String tj_dl = "stat:login";
    String tj_dl_sy = "stat:login:all";
    String tj_dl_bm = "stat:login:department";
    String tj_ky = "stat:customer";
    /**
     * This key carries the gs suffix in its name, but its string ends in ":all" like the sy keys.
     */
    String tj_ky_gs = "stat:customer:all";
    String tj_ky_bm = "stat:customer:department";
    String tj_th = "stat:conversation";
    String tj_th_sy = "stat:conversation:all";
    String tj_th_bm = "stat:conversation:department";
    /**
     * Declared before its parent tj_ls; the order has no effect on either value.
     */
    String tj_ls_sy = "stat:capital:all";
    String tj_ls = "stat:capital";
    /**
     * Shares its last segment with gzt_khxc ("work:schedule") but has a different root, so the two
     * strings are distinct keys.
     */
    String tj_khxc = "stat:schedule";

    /**
     * These two extend "work:rent", the same node the gzt_eszl keys hang from.
     */
    String sh_house_data = "work:rent:sh";
    String new_house_data = "work:rent:sale";
    /**
     * The project node has seven third-level children, from seretView through data.
     */
    String gzt_xfxm = "work:project";
    String gzt_xfxm_ck_smsj = "work:project:seretView";
    String gzt_xfxm_ck_jbsj = "work:project:basicView";
    String gzt_xfxm_tj = "work:project:add";
    String gzt_xfxm_bj = "work:project:edit";
    String gzt_xfxm_bb = "work:project:filing";
    String gzt_xfxm_fp = "work:project:allocation";
    String gzt_xfxm_sj = "work:project:data";


    /**
     * This node is separate from "work:saleCommission" and "stat:commission"; the strings differ,
     * so these are distinct keys.
     */
    String gzt_zygl = "work:commission";
    String gzt_zygl_ck = "work:commission:view";
    String gzt_zygl_tj = "work:commission:add";
    /**
     * The name carries an extra kpgj part, but the string stops at "work:commission:edit".
     */
    String gzt_zygl_bj_kpgj = "work:commission:edit";
    String gzt_zygl_zyjl = "work:commission:commissionRecord";
    String gzt_zygl_kpsj = "work:commission:invoiceRecord";

    /**
     * The recommend client node has three children: office, waiting and person.
     */
    String gzt_tjkh = "work:recommendClient";
    String gzt_tjkh_bm = "work:recommendClient:office";
    String gzt_tjkh_dfp = "work:recommendClient:waiting";
    String gzt_tjkh_wd = "work:recommendClient:person";

    /**
     * The saleLook node has five children, following the same pattern as the networkClient group.
     */
    String gzt_ysdkgl = "work:saleLook";
    String gzt_ysdkgl_bj = "work:saleLook:edit";
    String gzt_ysdkgl_bm = "work:saleLook:office";
    String gzt_ysdkgl_ck = "work:saleLook:view";
    String gzt_ysdkgl_gr = "work:saleLook:person";
    String gzt_ysdkgl_gs = "work:saleLook:company";

    String gzt_ywjl = "work:buiszlog";
    String gzt_ywjl_ck = "work:buiszlog:view";

    String gzt_yebb = "work:report";
    String gzt_yebb_bmbb = "work:report:department";
    String gzt_yebb_grbb = "work:report:personal";
    String gzt_yebb_es = "work:report:shHouse";
    String gzt_yebb_es_gl = "work:report:shHouse:manager";
    /**
     * The name nests this key under the manager key, but the string "work:report:shHouse:company"
     * is a sibling of "work:report:shHouse:manager", both at four segments. The office key and the
     * saleHouse keys follow the same shape.
     */
    String gzt_yebb_es_gl_bgssj = "work:report:shHouse:company";
    String gzt_yebb_es_gl_bmsj = "work:report:shHouse:office";
    String gzt_yebb_es_gr = "work:report:shHouse:personal";
    String gzt_yebb_xf = "work:report:saleHouse";
    String gzt_yebb_xf_gl = "work:report:saleHouse:manager";
    String gzt_yebb_xf_gl_bgssj = "work:report:saleHouse:company";
    String gzt_yebb_xf_gl_bmsj = "work:report:saleHouse:office";
    String gzt_yebb_xf_gr = "work:report:saleHouse:personal";

    /**
     * Uses the root "mobile", and gzt_txl below uses the root "oa"; neither sits under work or
     * person.
     */
    String sfkgs = "mobile:orgChild:query";
    String gzt_tzgg = "work:notice";
    String gzt_tzgg_ck = "work:notice:view";
    String gzt_txl = "oa:mobile:view";
    /**
     * The warrant node has four children: edit, view, data and assign.
     */
    String gzt_qzlc = "work:warrant";
    String gzt_qzlc_bj = "work:warrant:edit";
    String gzt_qzlc_ck = "work:warrant:view";
    String gzt_qzlc_sj = "work:warrant:data";
    String gzt_qzlc_zp = "work:warrant:assign";

    /**
     * The caseCustomer group holds eight keys: the node itself and seven third-level children.
     */
    String gzt_ackh = "work:caseCustomer";
    String gzt_ackh_ck = "work:caseCustomer:view";
    String gzt_ackh_lfkh = "work:caseCustomer:cus";
    String gzt_ackh_lfdj = "work:caseCustomer:register";
    String gzt_ackh_bmlf = "work:caseCustomer:office";
    String gzt_ackh_sj = "work:caseCustomer:data";
    String gzt_ackh_sh = "work:caseCustomer:audit";
    String gzt_ackh_bj = "work:caseCustomer:edit";



    /**
     * Two standalone work keys, with no children declared here.
     */
    String gzt_cjsj = "work:transaction";
    String gzt_cjkh = "work:dealCustomer";

    /**
     * The only key with the root "sale", four segments deep; "work:sale" and "stat:sale" are
     * separate nodes.
     */
    String xfcjkhsjhck = "sale:deal:customer:view";


}
