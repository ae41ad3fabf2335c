package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** 
 * Representation of the AddStaffResponse. 
 * <br/><br/>
 *
 * <b><u>Javabean method list</u></b><br/>
 * <blockquote><blockquote>
 * <b>Setters</b><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* void setSpaceId(int spaceId)<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* void setStaffInfos(ArrayList staffInfos)<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* void setTargetUserId(String targetUserId)<br/>
 * </blockquote></blockquote>
 * <blockquote><blockquote>
 * <b>Getters</b><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* int getSpaceId()<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* ArrayList getStaffInfos()<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* String getTargetUserId()<br/>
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
 * &nbsp;&nbsp;&nbsp;&nbsp;* static final AddStaffResponse.Creator CREATOR<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* void writeToParcel(Parcel dest, int flags)<br/>
 * </blockquote></blockquote>
 */
public class AddStaffResponse extends Response implements Parcelable
{
	// Instance variables ////////////////////
	
		int spaceId = 0;
	
		String targetUserId = "";
	
		/**
		 * Stays null until it is set or restored, which keeps isValid false.
		 */
		ArrayList<StaffInfo> staffInfos = null;
	
	// Parcelable ////////////////////
	
		/**
		 * <b>Constructor:</b> restores the response from a parcel
		 */
		protected AddStaffResponse (Parcel in) 
		{
			// Reads must mirror writeToParcel: Response fields first, then spaceId, targetUserId
			// and staffInfos. Any change in order or count on one side corrupts every later field.
			super( in );
			this.spaceId = in.readInt();
			// A null written by writeString is read back as null, and that makes isValid false.
			this.targetUserId = in.readString();
			// A null list round-trips as null. An empty list comes back as an empty list.
			this.staffInfos = in.createTypedArrayList( StaffInfo.CREATOR );
		}
		
		public static final Parcelable.Creator<AddStaffResponse> CREATOR = new Parcelable.Creator<AddStaffResponse>()
		    {
		        public AddStaffResponse createFromParcel (Parcel in) 
		        {
		            return new AddStaffResponse( in );
		        }
		        
		        public AddStaffResponse[] newArray( int size ) 
		        {
		            return new AddStaffResponse[size];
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
			dest.writeInt( spaceId );
			dest.writeString( targetUserId );
			dest.writeTypedList( staffInfos );
		}
	
	// Standard methods ////////////////////
	
		protected boolean canEqual (Object other)
		{
			return (other instanceof AddStaffResponse);
		}
	
		public boolean equals (Object o)
		{
			if( o == this )
				return true;
			
			if( !(o instanceof AddStaffResponse) )
				return false;
			
			AddStaffResponse other = (AddStaffResponse)o;
			// The other object's canEqual is consulted so that a subclass cannot equal its parent
			// one way only.
			if( !other.canEqual( this ) )
				return false;
			
			if( this.getSpaceId() != other.getSpaceId() )
				return false;
			
			String targetUserId = this.getTargetUserId();
			String other$targetUserId = other.getTargetUserId();
			if( targetUserId == null ? other$targetUserId != null : ! targetUserId.equals( other$targetUserId ) )
				return false;
			
			ArrayList<StaffInfo> staffInfos = this.getStaffInfos();
			ArrayList<StaffInfo> other$staffInfos = other.getStaffInfos();
			if( staffInfos == null ? other$staffInfos != null : ! staffInfos.equals( other$staffInfos ) )
				return false;
			
			return true;
		}
		
		public int hashCode()
		{
			// Each field is folded in with multiplier 59, and a null member counts as 43. With
			// spaceId 1 and both others null the result is ((1*59+1)*59+43)*59+43 = 211459.
			int PRIME = 59;
			int hash = 1;
			hash = hash * PRIME + this.getSpaceId();
			String targetUserId = this.getTargetUserId();
			hash = hash * PRIME + (targetUserId == null ? 43 : targetUserId.hashCode());
			ArrayList<StaffInfo> staffInfos = this.getStaffInfos();
			hash = hash * PRIME + (staffInfos == null ? 43 : staffInfos.hashCode());
			
			return hash;
		}
	
		public void setSpaceId (int spaceId)
		{
			this.spaceId = spaceId;
		}
		
		public void setStaffInfos (ArrayList<StaffInfo> staffInfos)
		{
			// The list is stored by reference, not copied.
			this.staffInfos = staffInfos;
		}
		
		public void setTargetUserId (String targetUserId)
		{
			this.targetUserId = targetUserId;
		}
		
		public String toString()
		{
			StringBuilder sb = new StringBuilder();
			sb.append( "AddStaffResponse(spaceId=" ).append( this.getSpaceId() );
			sb.append( ", targetUserId=" ).append( this.getTargetUserId() );
			sb.append( ", staffInfos=" ).append( this.getStaffInfos() );
			sb.append( ")" );
			
			return sb.toString();
		}
	
	// Standard getters ////////////////////
	
		public int getSpaceId()
		{
			return this.spaceId;
		}
		
		public String getTargetUserId()
		{
			return this.targetUserId;
		}
		
		public ArrayList<StaffInfo> getStaffInfos()
		{
			return this.staffInfos;
		}
	
	// Custom methods ////////////////////
	
		/**
		 * Checks that the required data members are set
		 */
		public boolean isValid() 
		{
			// Both the string and the list must be non-null. Any string, including an empty one,
			// passes, as does an empty list. spaceId is not checked, so 0 passes.
			return ((targetUserId != null) && (staffInfos != null));
		}	
}
