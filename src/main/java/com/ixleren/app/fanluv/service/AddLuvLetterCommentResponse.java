package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** 
 * Representation of the AddLuvLetterCommentResponse. 
 * <br/><br/>
 *
 * <b><u>Javabean method list</u></b><br/>
 * <blockquote><blockquote>
 * <b>Setters</b><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* void setCommentCount(int commentCount)<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* void setCommentList(ArrayList commentList)<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* void setLetterNum(int letterNum)<br/>
 * </blockquote></blockquote>
 * <blockquote><blockquote>
 * <b>Getters</b><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* int getCommentCount()<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* ArrayList getCommentList()<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* int getLetterNum()<br/>
 * </blockquote></blockquote>
 * <blockquote><blockquote>
 * <b>Standard method list</b><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* boolean equals(Object o)<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* int hashCode()<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* String toString()<br/>
 * </blockquote></blockquote>
 * <blockquote><blockquote>
 * <b>Custom method list</b><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* boolean isValid()  <i>checks that the required members are set</i><br/>
 * </blockquote></blockquote>
 * <blockquote><blockquote>
 * <b>Parcelable method list</b><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* int describeContents()<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* static final AddLuvLetterCommentResponse.Creator CREATOR<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* void writeToParcel(Parcel dest, int flags)<br/>
 * </blockquote></blockquote>
 */
public class AddLuvLetterCommentResponse extends Response implements Parcelable
{
	// Instance variables ////////////////////
	
		int letterNum = 0;
	
		int commentCount = 0;
	
		/**
		 * Stays null until it is set or restored, and isValid reports false while it is null.
		 */
		ArrayList<Comment> commentList = null;
	
	// Parcelable ////////////////////
	
		/**
		 * <b>Constructor:</b> restores the response from a parcel
		 */
		protected AddLuvLetterCommentResponse (Parcel in) 
		{
			// Reads must mirror writeToParcel: Response fields first, then letterNum, commentCount
			// and commentList. Reordering either side, or adding a field to only one side, shifts
			// every later read.
			super( in );
			this.letterNum = in.readInt();
			this.commentCount = in.readInt();
			// A list written as null comes back as null here, so a restored response fails isValid
			// exactly as the sent one did.
			this.commentList = in.createTypedArrayList( Comment.CREATOR );
		}
		
		public static final Parcelable.Creator<AddLuvLetterCommentResponse> CREATOR = new Parcelable.Creator<AddLuvLetterCommentResponse>()
		    {
		        public AddLuvLetterCommentResponse createFromParcel (Parcel in) 
		        {
		            return new AddLuvLetterCommentResponse( in );
		        }
		        
		        public AddLuvLetterCommentResponse[] newArray( int size ) 
		        {
		            return new AddLuvLetterCommentResponse[size];
		        }
		    }
		;
		

		public int describeContents() 
		{
			return 0;
		}
	
		public void writeToParcel (Parcel dest, int flags)
		{
			super.writeToParcel( dest, flags );
			dest.writeInt( letterNum );
			dest.writeInt( commentCount );
			dest.writeTypedList( commentList );
		}
	
	// Standard methods ////////////////////
	
		protected boolean canEqual (Object other)
		{
			return (other instanceof AddLuvLetterCommentResponse);
		}
	
		public boolean equals (Object o)
		{
			if( o == this )
				return true;
			
			if( !(o instanceof AddLuvLetterCommentResponse) )
				return false;
			
			AddLuvLetterCommentResponse other = (AddLuvLetterCommentResponse)o;
			// Asking the other object's canEqual, not this one's, keeps equals symmetric when a
			// subclass narrows canEqual.
			if( !other.canEqual( this ) )
				return false;
			
			if( this.getLetterNum() != other.getLetterNum() )
				return false;
			
			if( this.getCommentCount() != other.getCommentCount() )
				return false;
			
			ArrayList<Comment> commentList = this.getCommentList();
			ArrayList<Comment> other$commentList = other.getCommentList();
			if( commentList == null ? other$commentList != null : ! commentList.equals( other$commentList ) )
				return false;
			
			return true;
		}
		
		public int hashCode()
		{
			// Each field is folded in with multiplier 59, and a null list counts as 43. With
			// letterNum 2, commentCount 3 and a null list the result is ((1*59+2)*59+3)*59+43 =
			// 212561. Overflow simply wraps.
			int PRIME = 59;
			int hash = 1;
			hash = hash * PRIME + this.getLetterNum();
			hash = hash * PRIME + this.getCommentCount();
			ArrayList<Comment> commentList = this.getCommentList();
			hash = hash * PRIME + (commentList == null ? 43 : commentList.hashCode());
			
			return hash;
		}
	
		public void setCommentCount (int commentCount)
		{
			this.commentCount = commentCount;
		}
		
		public void setCommentList (ArrayList<Comment> commentList)
		{
			// The list is stored by reference, so later changes by the caller alter this object's
			// equals, hashCode and parcel output.
			this.commentList = commentList;
		}
		
		public void setLetterNum (int letterNum)
		{
			this.letterNum = letterNum;
		}
		
		public String toString()
		{
			StringBuilder sb = new StringBuilder();
			sb.append( "AddLuvLetterCommentResponse(letterNum=" ).append( this.getLetterNum() );
			sb.append( ", commentCount=" ).append( this.getCommentCount() );
			sb.append( ", commentList=" ).append( this.getCommentList() );
			sb.append( ")" );
			
			return sb.toString();
		}
	
	// Standard getters ////////////////////
	
		public int getCommentCount()
		{
			return this.commentCount;
		}
		
		public ArrayList<Comment> getCommentList()
		{
			return this.commentList;
		}
		
		public int getLetterNum()
		{
			return this.letterNum;
		}
	
	// Custom methods ////////////////////
	
		/**
		 * Checks that the required data members are set
		 */
		public boolean isValid() 
		{
			// Only the list is required. An empty list passes, and zero counts are accepted.
			return (commentList != null);
		}	
}
