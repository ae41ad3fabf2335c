package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

/** 
 * Representation of the BeginAdViewEventResponse. 
 * <br/><br/>
 *
 * <b><u>Javabean method list</u></b><br/>
 * <blockquote><blockquote>
 * <b>Setters</b><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* void setAdNum(int adNum)<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* void setUserAdEvent(UserAdEvent userAdEvent)<br/>
 * </blockquote></blockquote>
 * <blockquote><blockquote>
 * <b>Getters</b><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* int getAdNum()<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* UserAdEvent getUserAdEvent()<br/>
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
 * &nbsp;&nbsp;&nbsp;&nbsp;* static final BeginAdViewEventResponse.Creator CREATOR<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* void writeToParcel(Parcel dest, int flags)<br/>
 * </blockquote></blockquote>
 */
public class BeginAdViewEventResponse extends Response implements Parcelable
{
	// Instance variables ////////////////////
	
		int adNum = 0;
	
		/**
		 * Stays null until it is set or restored, and isValid reports false while it is null.
		 */
		UserAdEvent userAdEvent = null;
	
	// Parcelable ////////////////////
	
		/**
		 * <b>Constructor:</b> restores the response from a parcel
		 */
		protected BeginAdViewEventResponse (Parcel in) 
		{
			// Reads must mirror writeToParcel: Response fields first, then adNum, then
			// userAdEvent. A mismatch shifts every later read.
			super( in );
			this.adNum = in.readInt();
			// The class loader of UserAdEvent is passed so that the class named in the parcel can
			// be resolved. A null written by writeParcelable is read back as null.
			this.userAdEvent = (UserAdEvent)in.readParcelable( UserAdEvent.class.getClassLoader() );
		}
		
		public static final Parcelable.Creator<BeginAdViewEventResponse> CREATOR = new Parcelable.Creator<BeginAdViewEventResponse>()
		    {
		        public BeginAdViewEventResponse createFromParcel (Parcel in) 
		        {
		            return new BeginAdViewEventResponse( in );
		        }
		        
		        public BeginAdViewEventResponse[] newArray( int size ) 
		        {
		            return new BeginAdViewEventResponse[size];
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
			dest.writeInt( adNum );
			// writeParcelable records the object's class name ahead of its data, which is why the
			// reader needs a class loader. A null event is written as a marker rather than
			// failing.
			dest.writeParcelable( this.userAdEvent, flags );
		}
	
	// Standard methods ////////////////////
	
		protected boolean canEqual (Object other)
		{
			return (other instanceof BeginAdViewEventResponse);
		}
	
		public boolean equals (Object o)
		{
			if( o == this )
				return true;
			
			if( !(o instanceof BeginAdViewEventResponse) )
				return false;
			
			BeginAdViewEventResponse other = (BeginAdViewEventResponse)o;
			// Consulting the other object's canEqual keeps equals symmetric across subclasses.
			if( !other.canEqual( this ) )
				return false;
			
			if( this.getAdNum() != other.getAdNum() )
				return false;
			
			UserAdEvent userAdEvent = this.getUserAdEvent();
			UserAdEvent other$userAdEvent = other.getUserAdEvent();
			if( userAdEvent == null ? other$userAdEvent != null : ! userAdEvent.equals( other$userAdEvent ) )
				return false;
			
			return true;
		}
		
		public int hashCode()
		{
			// With multiplier 59 and 43 for a null event, adNum 5 with no event gives
			// (1*59+5)*59+43 = 3819.
			int PRIME = 59;
			int hash = 1;
			hash = hash * PRIME + this.getAdNum();
			UserAdEvent userAdEvent = this.getUserAdEvent();
			hash = hash * PRIME + (userAdEvent == null ? 43 : userAdEvent.hashCode());
			
			return hash;
		}
	
		public void setAdNum (int adNum)
		{
			this.adNum = adNum;
		}
		
		public void setUserAdEvent (UserAdEvent userAdEvent)
		{
			this.userAdEvent = userAdEvent;
		}
		
		public String toString()
		{
			StringBuilder sb = new StringBuilder();
			sb.append( "BeginAdViewEventResponse(adNum=" ).append( this.getAdNum() );
			sb.append( ", userAdEvent=" ).append( this.getUserAdEvent() );
			sb.append( ")" );
			
			return sb.toString();
		}
	
	// Standard getters ////////////////////
	
		public int getAdNum()
		{
			return this.adNum;
		}
		
		public UserAdEvent getUserAdEvent()
		{
			return this.userAdEvent;
		}
	
	// Custom methods ////////////////////
	
		/**
		 * Checks that the required data members are set
		 */
		public boolean isValid() 
		{
			// Only the event is required. adNum is not checked, so 0 passes.
			return (userAdEvent != null);
		}	
}
