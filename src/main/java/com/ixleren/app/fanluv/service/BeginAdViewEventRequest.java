package com.ixleren.app.fanluv.service;

/** 
 * Representation of the BeginAdViewEventRequest. 
 * <br/><br/>
 *
 * <b><u>Javabean method list</u></b><br/>
 * <blockquote><blockquote>
 * <b>Setters</b><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* void setUserId(String userId)<br/>
 * </blockquote></blockquote>
 * <blockquote><blockquote>
 * <b>Getters</b><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* String getUserId()<br/>
 * </blockquote></blockquote>
 * <blockquote><blockquote>
 * <b>Standard method list</b><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* boolean equals(Object o)<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* int hashCode()<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* String toString()<br/>
 * </blockquote></blockquote>
 */
public class BeginAdViewEventRequest
{
	// Instance variables ////////////////////
	
		String userId = "";
	
	// Standard methods ////////////////////
	
		protected boolean canEqual (Object other)
		{
			return (other instanceof BeginAdViewEventRequest);
		}
	
		public boolean equals (Object o)
		{
			if( o == this )
				return true;
			
			if( !(o instanceof BeginAdViewEventRequest) )
				return false;
			
			BeginAdViewEventRequest other = (BeginAdViewEventRequest)o;
			if( !other.canEqual( this ) )
				return false;
			
			String userId = this.getUserId();
			String other$userId = other.getUserId();
			// Two null userIds are equal, but a null and a non-null one are not.
			if( userId == null ? other$userId != null : ! userId.equals( other$userId ) )
				return false;
			
			return true;
		}
		
		public int hashCode()
		{
			int PRIME = 59;
			int hash = 1;
			String userId = this.getUserId();
			// A null userId contributes 43, giving 1*59+43 = 102.
			hash = hash * PRIME + (userId == null ? 43 : userId.hashCode());
			
			return hash;
		}
	
		public void setUserId (String userId)
		{
			// Null replaces the empty-string default as given, and equals and hashCode both handle
			// it.
			this.userId = userId;
		}
		
		public String toString()
		{
			StringBuilder sb = new StringBuilder();
			sb.append( "BeginAdViewEventRequest(userId=" ).append( this.getUserId() );
			sb.append( ")" );
			
			return sb.toString();
		}
	
	// Standard getters ////////////////////
	
		public String getUserId()
		{
			return this.userId;
		}
}
