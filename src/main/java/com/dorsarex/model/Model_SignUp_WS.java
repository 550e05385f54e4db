/*
 * Carries the sign-up and login data: the user's name, email, password, social id, device details,
 * time zone and the token that comes back. It does not extend Model_Parent_WS, so it keeps its own
 * UserId and DeviceType, and DeviceType has no default "A". Every field is a String and stays null
 * until it is set, including flags such as IsNewUser. Nothing here checks or changes the values it
 * holds.
 */
package com.dorsarex.model;

public class Model_SignUp_WS {
	
	
	/**
	 * Read and written through getTokenId and setTokenId, not through accessors named after the
	 * field.
	 */
	private String Token;
	
	private String SignUpType;
	
	private String DeviceToken, FirstName, LastName;
	
	private String DeviceId, Email, DeviceType, Password, SocialId;
	
	private String TimeZone;
	
	private String UserId;
	
	/**
	 * Stored as text, not as a boolean, so callers compare the string.
	 */
	private String IsNewUser;
	
	private String UserCreatedDateTime;
	
	
	public String getDeviceToken() {
		return DeviceToken;
	}
	
	public void setDeviceToken(String deviceToken) {
		this.DeviceToken = deviceToken;
	}
	
	public String getFirstName() {
		return FirstName;
	}
	
	public void setFirstName(String firstName) {
		this.FirstName = firstName;
	}
	
	public String getLastName() {
		return LastName;
	}
	
	public void setLastName(String lastName) {
		this.LastName = lastName;
	}
	
	public String getDeviceId() {
		return DeviceId;
	}
	
	public void setDeviceId(String deviceId) {
		this.DeviceId = deviceId;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		this.Email = email;
	}

	public String getDeviceType() {
		return DeviceType;
	}

	public void setDeviceType(String deviceType) {
		this.DeviceType = deviceType;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		this.Password = password;
	}
	public String getSignUpType() {
		return SignUpType;
	}

	public void setSignUpType(String signUpType) {
		this.SignUpType = signUpType;
	}
	public String getSocialId() {
		return SocialId;
	}

	public void setSocialId(String socialId) {
		this.SocialId = socialId;
	}
	
	public String getTimeZone() {
		return TimeZone;
	}

	public void setTimeZone(String timeZone) {
		this.TimeZone = timeZone;
	}
	
	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		this.UserId = userId;
	}
	
	/**
	 * Returns the Token field. The accessor name does not match the field name.
	 */
	public String getTokenId() {
		return Token;
	}

	public void setTokenId(String tokenId) {
		this.Token = tokenId;
	}
	
	public String getIsNewUser() {
		return IsNewUser;
	}

	public void setIsNewUser(String isNewUser) {
		this.IsNewUser = isNewUser;
	}
	
	public String getUserCreatedDateTime() {
		return UserCreatedDateTime;
	}

	public void setUserCreatedDateTime(String userCreatedDateTime) {
		this.UserCreatedDateTime = userCreatedDateTime;
	}
}
