/*
 * Empty class with no fields, constructors or methods.
 */
package com.cyleto.erp.view;

public class AppUpdate {
}
