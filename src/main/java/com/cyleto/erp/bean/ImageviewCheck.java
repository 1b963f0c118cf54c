/*
 * Pairs an ImageView with a boxed Boolean check state; check starts null, so unboxing getCheck()
 * to boolean before setting it throws NullPointerException.
 */
package com.cyleto.erp.bean;

import android.widget.ImageView;

public class ImageviewCheck {
	
	public Boolean check;
	
	public ImageView imageView;

	public Boolean getCheck() {
		return check;
	}

	public void setCheck(Boolean check) {
		this.check = check;
	}

	public ImageView getImageView() {
		return imageView;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}
	

}
