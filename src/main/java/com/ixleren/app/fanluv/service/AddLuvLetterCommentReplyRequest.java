/*
 * Mutable holder for four request values, userId, letterNum, parentCommentNum and content, made
 * with the no-argument constructor and filled through setters. It does not implement Parcelable,
 * so no read and write order needs to be kept in step. equals, hashCode and toString each cover
 * all four fields.
 */
package com.ixleren.app.fanluv.service;

public class AddLuvLetterCommentReplyRequest {
    /**
     * Strings start as "" and ints as 0, so a fresh object has no null field unless a setter is
     * given null; equals and hashCode handle that case.
     */
    String userId = "";
    int letterNum = 0;
    int parentCommentNum = 0;
    String content = "";

    protected boolean canEqual(final Object other) {
        return other instanceof AddLuvLetterCommentReplyRequest;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AddLuvLetterCommentReplyRequest)) return false;
        final AddLuvLetterCommentReplyRequest other = (AddLuvLetterCommentReplyRequest) o;
        // Also asking the other object's canEqual keeps equality symmetric if a subclass overrides
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        if (this.getLetterNum() != other.getLetterNum()) return false;
        if (this.getParentCommentNum() != other.getParentCommentNum()) return false;
        final Object this$content = this.getContent();
        final Object other$content = other.getContent();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For each field it multiplies by 59 and adds the field's value or hash, using 43 for a
        // null string. userId null, letterNum 3, parentCommentNum 1, content null: 102, 6021,
        // 355240, then 20959203.
        final int PRIME = 59;
        int result = 1;
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        result = result * PRIME + this.getLetterNum();
        result = result * PRIME + this.getParentCommentNum();
        final Object $content = this.getContent();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        return result;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLetterNum(int letterNum) {
        this.letterNum = letterNum;
    }

    public void setParentCommentNum(int parentCommentNum) {
        this.parentCommentNum = parentCommentNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "AddLuvLetterCommentReplyRequest(userId=" + this.getUserId() + ", letterNum=" + this.getLetterNum() + ", parentCommentNum=" + this.getParentCommentNum() + ", content=" + this.getContent() + ")";
    }

    public AddLuvLetterCommentReplyRequest() {
    }

    public String getUserId() {
        return this.userId;
    }

    public int getLetterNum() {
        return this.letterNum;
    }

    public int getParentCommentNum() {
        return this.parentCommentNum;
    }

    public String getContent() {
        return this.content;
    }
}
