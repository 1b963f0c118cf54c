/*
 * Declares an empty public class with no members and no supertype.
 */
package com.cyleto.erp.apshare;

public class ShareEntryActivity{
}
