/*
 * Bundles space info, house user info, a list of board types, two BoardNav values named prev and
 * next, one board and its comments into a Response that can be moved through an Android Parcel.
 * writeToParcel and the Parcel constructor share one fixed order: Response's data, spaceInfo,
 * houseUserInfo, boardTypeList, prev, next, board, commentList. isValid needs all seven fields
 * set. equals and hashCode cover the same seven fields in declaration order and ignore inherited
 * state.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GetBoardFromNotifyResponse extends Response implements Parcelable {
    SpaceInfo spaceInfo = null;
    HouseUserInfo houseUserInfo = null;
    ArrayList<HouseBoardType> boardTypeList = null;
    /**
     * prev and next share the type BoardNav, so only their position in the Parcel and their names
     * tell them apart.
     */
    BoardNav prev = null;
    BoardNav next = null;
    Board board = null;
    ArrayList<Comment> commentList = null;

    public boolean isValid() {
        // All seven fields must be non-null; a response missing either prev or next fails here
        // even when board and commentList are present.
        return  spaceInfo != null && houseUserInfo != null && boardTypeList != null && prev != null && next != null && board != null && commentList != null;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Response's data is written first, so the constructor must call super(in) before reading
        // any field here.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.spaceInfo, flags);
        dest.writeParcelable(this.houseUserInfo, flags);
        dest.writeTypedList(this.boardTypeList);
        // prev is written before next; the constructor must read them in the same order, or the
        // two would be silently swapped, because both are read the same way.
        dest.writeParcelable(this.prev, flags);
        dest.writeParcelable(this.next, flags);
        dest.writeParcelable(this.board, flags);
        // A null commentList is written as a -1 length and comes back as null, which later makes
        // isValid return false.
        dest.writeTypedList(this.commentList);
    }

    protected GetBoardFromNotifyResponse(Parcel in) {
        super(in);
        // Each readParcelable uses the class loader to resolve the class name that writeParcelable
        // stored, and returns null where null was written.
        this.spaceInfo = in.readParcelable(SpaceInfo.class.getClassLoader());
        this.houseUserInfo = in.readParcelable(HouseUserInfo.class.getClassLoader());
        this.boardTypeList = in.createTypedArrayList(HouseBoardType.CREATOR);
        // Must stay directly after boardTypeList and before next, matching the order in which they
        // were written.
        this.prev = in.readParcelable(BoardNav.class.getClassLoader());
        this.next = in.readParcelable(BoardNav.class.getClassLoader());
        this.board = in.readParcelable(Board.class.getClassLoader());
        // Builds a fresh ArrayList with Comment.CREATOR, since a typed list stores no class names.
        this.commentList = in.createTypedArrayList(Comment.CREATOR);
    }

    /**
     * Android rebuilds these objects through this public static final CREATOR field.
     */
    public static final Creator<GetBoardFromNotifyResponse> CREATOR = new Creator<GetBoardFromNotifyResponse>() {
        @Override
        public GetBoardFromNotifyResponse createFromParcel(Parcel source) {
            return new GetBoardFromNotifyResponse(source);
        }

        @Override
        public GetBoardFromNotifyResponse[] newArray(int size) {
            return new GetBoardFromNotifyResponse[size];
        }
    };

    @java.lang.SuppressWarnings("all")
    protected boolean canEqual(final Object other) {
        return other instanceof GetBoardFromNotifyResponse;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetBoardFromNotifyResponse)) return false;
        final GetBoardFromNotifyResponse other = (GetBoardFromNotifyResponse) o;
        // Fails when the other object's canEqual rejects this one, which keeps a.equals(b) and
        // b.equals(a) in step.
        if (!other.canEqual((Object) this)) return false;
        final Object this$spaceInfo = this.getSpaceInfo();
        final Object other$spaceInfo = other.getSpaceInfo();
        if (this$spaceInfo == null ? other$spaceInfo != null : !this$spaceInfo.equals(other$spaceInfo))
            return false;
        final Object this$houseUserInfo = this.getHouseUserInfo();
        final Object other$houseUserInfo = other.getHouseUserInfo();
        if (this$houseUserInfo == null ? other$houseUserInfo != null : !this$houseUserInfo.equals(other$houseUserInfo))
            return false;
        final Object this$boardTypeList = this.getBoardTypeList();
        final Object other$boardTypeList = other.getBoardTypeList();
        if (this$boardTypeList == null ? other$boardTypeList != null : !this$boardTypeList.equals(other$boardTypeList))
            return false;
        final Object this$prev = this.getPrev();
        final Object other$prev = other.getPrev();
        // Two null prev values count as equal; a null against a non-null does not.
        if (this$prev == null ? other$prev != null : !this$prev.equals(other$prev)) return false;
        final Object this$next = this.getNext();
        final Object other$next = other.getNext();
        if (this$next == null ? other$next != null : !this$next.equals(other$next)) return false;
        final Object this$board = this.getBoard();
        final Object other$board = other.getBoard();
        if (this$board == null ? other$board != null : !this$board.equals(other$board))
            return false;
        final Object this$commentList = this.getCommentList();
        final Object other$commentList = other.getCommentList();
        if (this$commentList == null ? other$commentList != null : !this$commentList.equals(other$commentList))
            return false;
        return true;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $spaceInfo = this.getSpaceInfo();
        // Each null adds 43; with all seven null, the value reaches 1244954382 after five steps,
        // then overflows and wraps to 437864549 and finally 64204658.
        result = result * PRIME + ($spaceInfo == null ? 43 : $spaceInfo.hashCode());
        final Object $houseUserInfo = this.getHouseUserInfo();
        result = result * PRIME + ($houseUserInfo == null ? 43 : $houseUserInfo.hashCode());
        final Object $boardTypeList = this.getBoardTypeList();
        result = result * PRIME + ($boardTypeList == null ? 43 : $boardTypeList.hashCode());
        final Object $prev = this.getPrev();
        result = result * PRIME + ($prev == null ? 43 : $prev.hashCode());
        final Object $next = this.getNext();
        result = result * PRIME + ($next == null ? 43 : $next.hashCode());
        final Object $board = this.getBoard();
        result = result * PRIME + ($board == null ? 43 : $board.hashCode());
        final Object $commentList = this.getCommentList();
        result = result * PRIME + ($commentList == null ? 43 : $commentList.hashCode());
        return result;
    }

    @java.lang.SuppressWarnings("all")
    public void setBoard(final Board board) {
        this.board = board;
    }

    @java.lang.SuppressWarnings("all")
    public void setBoardTypeList(final ArrayList<HouseBoardType> boardTypeList) {
        this.boardTypeList = boardTypeList;
    }

    @java.lang.SuppressWarnings("all")
    public void setCommentList(final ArrayList<Comment> commentList) {
        // Stores the given list itself, so the caller's later changes show up here.
        this.commentList = commentList;
    }

    @java.lang.SuppressWarnings("all")
    public void setHouseUserInfo(final HouseUserInfo houseUserInfo) {
        this.houseUserInfo = houseUserInfo;
    }

    @java.lang.SuppressWarnings("all")
    public void setNext(final BoardNav next) {
        this.next = next;
    }

    @java.lang.SuppressWarnings("all")
    public void setPrev(final BoardNav prev) {
        this.prev = prev;
    }

    @java.lang.SuppressWarnings("all")
    public void setSpaceInfo(final SpaceInfo spaceInfo) {
        this.spaceInfo = spaceInfo;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public String toString() {
        // Calls toString on every nested object and list, so the output grows with the size of
        // commentList.
        return "GetBoardFromNotifyResponse(spaceInfo=" + this.getSpaceInfo() + ", houseUserInfo=" + this.getHouseUserInfo() + ", boardTypeList=" + this.getBoardTypeList() + ", prev=" + this.getPrev() + ", next=" + this.getNext() + ", board=" + this.getBoard() + ", commentList=" + this.getCommentList() + ")";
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
    public BoardNav getPrev() {
        return this.prev;
    }

    @java.lang.SuppressWarnings("all")
    public BoardNav getNext() {
        return this.next;
    }

    @java.lang.SuppressWarnings("all")
    public Board getBoard() {
        return this.board;
    }

    @java.lang.SuppressWarnings("all")
    public ArrayList<Comment> getCommentList() {
        // Returns the stored list itself, so caller edits change what equals and hashCode report.
        return this.commentList;
    }
}
