/*
 * Holds the four parameters of an add-staff request: the acting user id, a space id, the target
 * user id and a staff type. Setters store values without checks, and equals, hashCode and toString
 * all read through the getters, so a subclass overriding a getter changes all three together. The
 * string fields start as empty strings, but setters accept null and every comparison and hash
 * handles it.
 */
package com.ixleren.app.fanluv.service;

/** 
 * Representation of the AddStaffRequest. 
 * <br/><br/>
 *
 * <b><u>Javabean method list</u></b><br/>
 * <blockquote><blockquote>
 * <b>Setters</b><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* void setSpaceId(int spaceId)<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* void setStaffType(int staffType)<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* void setTargetUserId(String targetUserId)<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* void setUserId(String userId)<br/>
 * </blockquote></blockquote>
 * <blockquote><blockquote>
 * <b>Getters</b><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* int getSpaceId()<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* int getStaffType()<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* String getTargetUserId()<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* String getUserId()<br/>
 * </blockquote></blockquote>
 * <blockquote><blockquote>
 * <b>Standard method list</b><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* boolean equals(Object o)<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* int hashCode()<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;* String toString()<br/>
 * </blockquote></blockquote>
 */
public class AddStaffRequest
{
	// Instance variables ////////////////////
	
		String userId = "";
	
		int spaceId = 0;
	
		String targetUserId = "";
	
		int staffType = 0;
	
	// Standard methods ////////////////////
	
		protected boolean canEqual (Object other)
		{
			// Called by equals on the other object, so a subclass can override this to refuse
			// equality with a plain AddStaffRequest.
			return (other instanceof AddStaffRequest);
		}
	
		public boolean equals (Object o)
		{
			if( o == this )
				return true;
			
			if( !(o instanceof AddStaffRequest) )
				return false;
			
			AddStaffRequest other = (AddStaffRequest)o;
			// Asking the other object keeps equals symmetric when one side is a subclass with a
			// narrower canEqual.
			if( !other.canEqual( this ) )
				return false;
			
			String userId = this.getUserId();
			String other$userId = other.getUserId();
			// Two null ids count as equal, but null and an empty string do not.
			if( userId == null ? other$userId != null : ! userId.equals( other$userId ) )
				return false;
			
			if( this.getSpaceId() != other.getSpaceId() )
				return false;
			
			String targetUserId = this.getTargetUserId();
			String other$targetUserId = other.getTargetUserId();
			if( targetUserId == null ? other$targetUserId != null : ! targetUserId.equals( other$targetUserId ) )
				return false;
			
			if( this.getStaffType() != other.getStaffType() )
				return false;
			
			return true;
		}
		
		public int hashCode()
		{
			int PRIME = 59;
			int hash = 1;
			String userId = this.getUserId();
			// Null hashes as 43, so null and empty strings differ; with all defaults the hash runs
			// 59, 3481, 205379, 12117361.
			hash = hash * PRIME + (userId == null ? 43 : userId.hashCode());
			hash = hash * PRIME + this.getSpaceId();
			String targetUserId = this.getTargetUserId();
			hash = hash * PRIME + (targetUserId == null ? 43 : targetUserId.hashCode());
			// Multiplication may overflow and wrap, which is harmless for a hash code.
			hash = hash * PRIME + this.getStaffType();
			
			return hash;
		}
	
		public void setSpaceId (int spaceId)
		{
			this.spaceId = spaceId;
		}
		
		public void setStaffType (int staffType)
		{
			this.staffType = staffType;
		}
		
		public void setTargetUserId (String targetUserId)
		{
			// No validation here: null or an empty string is stored as given.
			this.targetUserId = targetUserId;
		}
		
		public void setUserId (String userId)
		{
			this.userId = userId;
		}
		
		public String toString()
		{
			StringBuilder sb = new StringBuilder();
			// A null id appears as the text null.
			sb.append( "AddStaffRequest(userId=" ).append( this.getUserId() );
			sb.append( ", spaceId=" ).append( this.getSpaceId() );
			sb.append( ", targetUserId=" ).append( this.getTargetUserId() );
			sb.append( ", staffType=" ).append( this.getStaffType() );
			sb.append( ")" );
			
			return sb.toString();
		}
	
	// Standard getters ////////////////////
	
		public int getSpaceId()
		{
			return this.spaceId;
		}
		
		public int getStaffType()
		{
			return this.staffType;
		}
		
		public String getTargetUserId()
		{
			return this.targetUserId;
		}
		
		public String getUserId()
		{
			return this.userId;
		}
}
