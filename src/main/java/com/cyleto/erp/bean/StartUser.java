/*
 * Public id and name of a user, with no accessors or validation.
 */
package com.cyleto.erp.bean;

public class StartUser
{
	public String id;
	public String name;
}
