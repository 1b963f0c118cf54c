/*
 * Answers whether the logged-in user holds a named permission, using a permission list stored as
 * JSON in the user's preferences. The list is parsed lazily into permissionList and
 * permissionBeansMap. It is thrown away and re-parsed when the stored token differs from the token
 * it was built for, so a new login is picked up on the next check.
 */
package com.cyleto.erp.Util;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.cyleto.erp.bean.UserPermissionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 比对当前登录用户权限结构工具类
 */
public class UserPermissionUtils
{
    private ArrayMap<String, UserPermissionBean> permissionBeansMap;
    private List<String> permissionList;
    private String currentUserToken;

    private UserPermissionUtils() {

    }

    public static UserPermissionUtils getInstance() {

        return SingletonHolder.INSTANCE;
    }

    public boolean checkPermission(String permissionName) {

        //未指定权限时视为有权限
        if (TextUtils.isEmpty(permissionName)) {
            return true;
        }
        String currentToken = SpUtil.getProperty(SpHelper.getUser(), "token", "");
        // Both collections are created together on the first check.
        if (permissionBeansMap == null || permissionList == null) {
            permissionBeansMap = new ArrayMap<>();
            permissionList = new ArrayList<>();
        }
        if (permissionList.size() > 0 || permissionBeansMap.size() > 0) {
            // A different token means another login, so the cached permissions are discarded and
            // reloaded below.
            if (!currentToken.equals(currentUserToken)) {
                permissionList.clear();
                permissionBeansMap.clear();
                currentUserToken = currentToken;
            }
        } else {
            currentUserToken = currentToken;
        }
        // Re-parses whenever either collection is empty, so with no stored permissions every check
        // reads the preferences again.
        if (permissionList.size() == 0 || permissionBeansMap.size() == 0) {
            init();
        }
        // The name must match a stored permission string exactly.
        return permissionList == null ? true : permissionList.contains(permissionName);
    }

    private void init() {

        String permission = SpUtil.getProperty(SpHelper.getUser(), "permission", "");
        if (!TextUtils.isEmpty(permission)) {
            // Each bean adds its permission name to both collections; a repeated name appears
            // twice in the list but only once in the map.
            List<UserPermissionBean> beans = GsonUtil.toArrayBean(permission, UserPermissionBean.class);
            if (beans != null) {
                for (UserPermissionBean bean : beans) {
                    permissionList.add(bean.getPermission());
                    permissionBeansMap.put(bean.getPermission(), bean);
                }
            }
        }
    }

    private static class SingletonHolder
    {
        private static final UserPermissionUtils INSTANCE = new UserPermissionUtils();
    }
}
