/*
 * Holds seven string fields (content, date, image, name, otherFile, receiverId, tempId), each set
 * on its own. create() returns an empty instance, and each setter stores its value unchanged. A
 * date or file reference therefore keeps whatever text format the caller supplied, and any unset
 * field stays null.
 */
package com.cyleto.erp.bean;

public class RequestDailyPaperSaveBean {

    private String content;
    private String date;
    private String image;
    private String name;
    private String otherFile;
    private String receiverId;
    private String tempId;

    public static RequestDailyPaperSaveBean create() {
        return new RequestDailyPaperSaveBean();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherFile(String otherFile) {
        this.otherFile = otherFile;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }
}
