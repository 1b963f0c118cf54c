/*
 * Holds one public, non-final static string used as a server base address.
 */
package com.cyleto.erp.service;

public class EmsServer {
//    正式
    public static String SERVER_PRODUCTION = "http://192.168.12.215:8080";
}
