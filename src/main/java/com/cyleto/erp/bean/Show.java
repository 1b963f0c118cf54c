/*
 * Pairs an Android LinearLayout with a show flag.
 */
package com.cyleto.erp.bean;

import android.widget.LinearLayout;

public class Show
{
	private LinearLayout linearLayout;

	private Boolean show; 
	
	public LinearLayout getLinearLayout()
	{
		return linearLayout;
	}

	public void setLinearLayout(LinearLayout linearLayout)
	{
		this.linearLayout = linearLayout;
	}
	
	public void setShow(boolean show)
	{
		this.show = show;
	}

	/**
	 * Returns a boxed Boolean that is null until setShow is called.
	 */
	public Boolean getShow()
	{
		return show;
	}
}
