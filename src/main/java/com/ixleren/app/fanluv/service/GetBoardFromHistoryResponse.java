/*
 * Bundles space info, house user info, a list of board types, one board and its comments into a
 * single Response that can be moved through an Android Parcel. Writing and reading follow one
 * fixed order: Response's data, spaceInfo, houseUserInfo, boardTypeList, board, commentList.
 * isValid needs all five fields set. equals and hashCode walk the same five fields in declaration
 * order and ignore inherited state.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GetBoardFromHistoryResponse extends Response implements Parcelable {
    /**
     * Every field starts null, so isValid stays false until all five have been filled in by a
     * setter or from a Parcel.
     */
    SpaceInfo spaceInfo = null;
    HouseUserInfo houseUserInfo = null;
    ArrayList<HouseBoardType> boardTypeList = null;
    Board board = null;
    ArrayList<Comment> commentList = null;

    public boolean isValid() {
        // Only null checks are made, so empty lists pass.
        return  spaceInfo != null && houseUserInfo != null && boardTypeList != null && board != null && commentList != null;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the object's class name before its data, so the reader can locate
        // the matching CREATOR; a null field is written as a null name and read back as null.
        dest.writeParcelable(this.spaceInfo, flags);
        dest.writeParcelable(this.houseUserInfo, flags);
        // A typed list stores no class names, so the reader must pass HouseBoardType.CREATOR
        // itself.
        dest.writeTypedList(this.boardTypeList);
        dest.writeParcelable(this.board, flags);
        dest.writeTypedList(this.commentList);
    }

    protected GetBoardFromHistoryResponse(Parcel in) {
        // Response's data sits at the front of the Parcel, so the superclass must read first.
        super(in);
        // The class loader resolves the class name stored by writeParcelable; it must be able to
        // see SpaceInfo's class.
        this.spaceInfo = in.readParcelable(SpaceInfo.class.getClassLoader());
        this.houseUserInfo = in.readParcelable(HouseUserInfo.class.getClassLoader());
        // Builds a new ArrayList from the Parcel, or null if the list was written as null.
        this.boardTypeList = in.createTypedArrayList(HouseBoardType.CREATOR);
        this.board = in.readParcelable(Board.class.getClassLoader());
        this.commentList = in.createTypedArrayList(Comment.CREATOR);
    }

    /**
     * Android rebuilds Parcelable objects through a public static final field that must be named
     * CREATOR.
     */
    public static final Creator<GetBoardFromHistoryResponse> CREATOR = new Creator<GetBoardFromHistoryResponse>() {
        @Override
        public GetBoardFromHistoryResponse createFromParcel(Parcel source) {
            return new GetBoardFromHistoryResponse(source);
        }

        @Override
        public GetBoardFromHistoryResponse[] newArray(int size) {
            return new GetBoardFromHistoryResponse[size];
        }
    };

    @java.lang.SuppressWarnings("all")
    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof GetBoardFromHistoryResponse;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof GetBoardFromHistoryResponse)) return false;
        final GetBoardFromHistoryResponse other = (GetBoardFromHistoryResponse) o;
        // Fails when the other object's canEqual rejects this one, which keeps equality symmetric
        // across subclasses.
        if (!other.canEqual((java.lang.Object) this)) return false;
        final java.lang.Object this$spaceInfo = this.getSpaceInfo();
        final java.lang.Object other$spaceInfo = other.getSpaceInfo();
        // Two nulls count as equal; a null against a non-null does not.
        if (this$spaceInfo == null ? other$spaceInfo != null : !this$spaceInfo.equals(other$spaceInfo))
            return false;
        final java.lang.Object this$houseUserInfo = this.getHouseUserInfo();
        final java.lang.Object other$houseUserInfo = other.getHouseUserInfo();
        if (this$houseUserInfo == null ? other$houseUserInfo != null : !this$houseUserInfo.equals(other$houseUserInfo))
            return false;
        final java.lang.Object this$boardTypeList = this.getBoardTypeList();
        final java.lang.Object other$boardTypeList = other.getBoardTypeList();
        if (this$boardTypeList == null ? other$boardTypeList != null : !this$boardTypeList.equals(other$boardTypeList))
            return false;
        final java.lang.Object this$board = this.getBoard();
        final java.lang.Object other$board = other.getBoard();
        if (this$board == null ? other$board != null : !this$board.equals(other$board))
            return false;
        final java.lang.Object this$commentList = this.getCommentList();
        final java.lang.Object other$commentList = other.getCommentList();
        if (this$commentList == null ? other$commentList != null : !this$commentList.equals(other$commentList))
            return false;
        return true;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $spaceInfo = this.getSpaceInfo();
        // Each null field adds 43; with all five null, the steps are 102, 6061, 357642, 21100921
        // and 1244954382.
        result = result * PRIME + ($spaceInfo == null ? 43 : $spaceInfo.hashCode());
        final java.lang.Object $houseUserInfo = this.getHouseUserInfo();
        result = result * PRIME + ($houseUserInfo == null ? 43 : $houseUserInfo.hashCode());
        final java.lang.Object $boardTypeList = this.getBoardTypeList();
        result = result * PRIME + ($boardTypeList == null ? 43 : $boardTypeList.hashCode());
        final java.lang.Object $board = this.getBoard();
        result = result * PRIME + ($board == null ? 43 : $board.hashCode());
        final java.lang.Object $commentList = this.getCommentList();
        result = result * PRIME + ($commentList == null ? 43 : $commentList.hashCode());
        return result;
    }

    @java.lang.SuppressWarnings("all")
    public void setBoard(final Board board) {
        this.board = board;
    }

    @java.lang.SuppressWarnings("all")
    public void setBoardTypeList(final ArrayList<HouseBoardType> boardTypeList) {
        // Stores the caller's list itself, so later changes to that list show up in this response.
        this.boardTypeList = boardTypeList;
    }

    @java.lang.SuppressWarnings("all")
    public void setCommentList(final ArrayList<Comment> commentList) {
        this.commentList = commentList;
    }

    @java.lang.SuppressWarnings("all")
    public void setHouseUserInfo(final HouseUserInfo houseUserInfo) {
        this.houseUserInfo = houseUserInfo;
    }

    @java.lang.SuppressWarnings("all")
    public void setSpaceInfo(final SpaceInfo spaceInfo) {
        this.spaceInfo = spaceInfo;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public java.lang.String toString() {
        return "GetBoardFromHistoryResponse(spaceInfo=" + this.getSpaceInfo() + ", houseUserInfo=" + this.getHouseUserInfo() + ", boardTypeList=" + this.getBoardTypeList() + ", board=" + this.getBoard() + ", commentList=" + this.getCommentList() + ")";
    }

    @java.lang.SuppressWarnings("all")
    public SpaceInfo getSpaceInfo() {
        return this.spaceInfo;
    }

    @java.lang.SuppressWarnings("all")
    public HouseUserInfo getHouseUserInfo() {
        return this.houseUserInfo;
    }

    @java.lang.SuppressWarnings("all")
    public ArrayList<HouseBoardType> getBoardTypeList() {
        return this.boardTypeList;
    }

    @java.lang.SuppressWarnings("all")
    public Board getBoard() {
        return this.board;
    }

    @java.lang.SuppressWarnings("all")
    public ArrayList<Comment> getCommentList() {
        // Returns the stored list itself, so caller edits change equality and the hash.
        return this.commentList;
    }
}
