/*
 * One-method callback that receives the detected environment type as a string code; the documented
 * codes run from 1 to 23.
 */
package com.cyleto.erp.inter;

public interface EmulatorCheckCallback {
    /**
     *
     * @param emulatorType 1,bluestacks;2,bluestacksx;3,flyme0;4,sandbox;5,dualspace; 6,lucky;7,wechat;8,ol51; 9,qiyu;10,test;11,qqspace;12,flyme1;13,flyme2;14,flyme3; 15,flyme4;16,flyme5;17,freemium;18,yaya;19,anyDesk;20,catdroid;21,jikeduo;22,andy;23,unknow
     */
    void findEmulator(String emulatorType);
}
