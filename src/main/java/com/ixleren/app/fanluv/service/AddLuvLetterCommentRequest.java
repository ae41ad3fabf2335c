/*
 * Mutable holder for five request values, userId, spaceId, letterNum, commentNum and content, made
 * with the no-argument constructor and filled through setters. It is not Parcelable, so there is
 * no read and write order to keep in step. equals, hashCode and toString all cover the five fields
 * in declaration order.
 */
package com.ixleren.app.fanluv.service;

public class AddLuvLetterCommentRequest {
    /**
     * Strings default to "" and ints to 0, so no field is null unless a setter receives null;
     * equals and hashCode accept that case.
     */
    String userId = "";
    int spaceId = 0;
    int letterNum = 0;
    int commentNum = 0;
    String content = "";

    protected boolean canEqual(final Object other) {
        return other instanceof AddLuvLetterCommentRequest;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AddLuvLetterCommentRequest)) return false;
        final AddLuvLetterCommentRequest other = (AddLuvLetterCommentRequest) o;
        // Also asks the other object's canEqual, keeping equality symmetric if a subclass
        // overrides it.
        if (!other.canEqual((Object) this)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        if (this.getSpaceId() != other.getSpaceId()) return false;
        if (this.getLetterNum() != other.getLetterNum()) return false;
        if (this.getCommentNum() != other.getCommentNum()) return false;
        final Object this$content = this.getContent();
        final Object other$content = other.getContent();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Five steps, each multiplying by 59 and adding the next field, with 43 for a null string.
        // userId null, spaceId 2, letterNum 0, commentNum 1, content null: 102, 6020, 355180,
        // 20955621, then 1236381682; bigger values wrap in int arithmetic.
        final int PRIME = 59;
        int result = 1;
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        result = result * PRIME + this.getSpaceId();
        result = result * PRIME + this.getLetterNum();
        result = result * PRIME + this.getCommentNum();
        final Object $content = this.getContent();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        return result;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLetterNum(int letterNum) {
        this.letterNum = letterNum;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "AddLuvLetterCommentRequest(userId=" + this.getUserId() + ", spaceId=" + this.getSpaceId() + ", letterNum=" + this.getLetterNum() + ", commentNum=" + this.getCommentNum() + ", content=" + this.getContent() + ")";
    }

    public AddLuvLetterCommentRequest() {
    }

    public String getUserId() {
        return this.userId;
    }

    public int getSpaceId() {
        return this.spaceId;
    }

    public int getLetterNum() {
        return this.letterNum;
    }

    public int getCommentNum() {
        return this.commentNum;
    }

    public String getContent() {
        return this.content;
    }
}
