/*
 * Empty class with only an explicit no-argument constructor and no state.
 */
package com.cyleto.erp.service;

public class DemoService {
    public DemoService() {
    }

}
