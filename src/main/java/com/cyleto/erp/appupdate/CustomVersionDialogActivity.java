/*
 * A public class in the update package that declares no members.
 */
package com.cyleto.erp.appupdate;

public class CustomVersionDialogActivity {
}
