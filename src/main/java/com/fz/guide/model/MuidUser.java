/*
 * A serializable holder of four String fields, each with a getter and setter.
 */
package com.fz.guide.model;

import java.io.Serializable;

public class MuidUser implements Serializable
{
	/**
	 * 用于登录成功的返回用户消息
	 */
	private static final long serialVersionUID = 2345586675296749874L;
	/**
	 * These fields have no access modifier, so other classes in com.fz.guide.model can read and
	 * write them directly, bypassing the setters.
	 */
	String Muid;
	String Error;
	String Username;
	String Free;
	public String getFree()
	{
		return Free;
	}
	public void setFree(String free)
	{
		Free = free;
	}
	public String getUsername()
	{
		return Username;
	}
	public void setUsername(String username)
	{
		Username = username;
	}
	public String getError()
	{
		return Error;
	}
	public void setError(String error)
	{
		Error = error;
	}
	public String getMuid()
	{
		return Muid;
	}
	public void setMuid(String muid)
	{
		Muid = muid;
	}
	
	
}
