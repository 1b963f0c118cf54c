/*
 * Pairs a picture grid and a file list inside one parent layout and fills both from a single
 * combined string. The file list's own header is hidden, so the picture holder's title and
 * right-side tip serve for both.
 */
package com.cyleto.erp.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;

import java.util.ArrayList;

/**
 *
 * 说明: 帮助显示图片和附件生成器
 *
 */
public class ShowPicAndFileHolder{
   private ShowPicHolder picHolder;
   private ShowFileHolder fileHolder;

   public ShowPicAndFileHolder(Activity activity, LinearLayout parent) {
      picHolder = new ShowPicHolder(activity,parent);
      // Both holders are added to the same parent, and the file list gets a top padding of 2 dp to
      // separate it from the pictures.
      fileHolder = new ShowFileHolder(activity,parent).hideHeaderContent().setRootPadding(0,TDevice.dpToPixel(2),0,0);
   }

   public ShowPicAndFileHolder setTitle(String title){
      picHolder.setTitle(title);
      return this;
   }

   public ShowPicAndFileHolder setFocusableInTouchMode(boolean focusable){
      picHolder.getRecyclerView().setFocusableInTouchMode(focusable);
      fileHolder.getRecyclerView().setFocusableInTouchMode(focusable);
      return this;
   }

   public ShowPicAndFileHolder requestFocus(){
      picHolder.getRecyclerView().requestFocus();
      fileHolder.getRecyclerView().requestFocus();
      return this;
   }
   /**
    * 设置数据
    * @param contentAndCommon
    */
   public void setPicAndFile(String contentAndCommon){
      ArrayList<ArrayList<String>> arrayListArrayList = StrOperateUtils.splitPicAndFile(contentAndCommon);
      // splitPicAndFile yields two lists, pictures at index 0 and files at index 1, and each is
      // rejoined with | before being handed to its holder.
      String pics = TextUtils.join("|",arrayListArrayList.get(0));
      String files = TextUtils.join("|",arrayListArrayList.get(1));
      picHolder.setPic(pics);
      fileHolder.setFile(files);
      // When neither part has entries, the picture header shows 暂无 in a fixed color; otherwise the
      // tip is cleared and so hidden.
      if (TextUtils.isEmpty(pics) && TextUtils.isEmpty(files)) {
         picHolder.setRightTip(0xFF253747,"暂无");
      } else {
         picHolder.setRightTip(0xFF253747,"");
      }
   }

   public void setVisibility(int visibility) {
      UIUtils.setVisibility(visibility,picHolder.getRoot(),fileHolder.getRoot());
   }
}
