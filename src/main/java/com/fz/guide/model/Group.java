/*
 * A serializable bean of nine String fields. It is built either empty, through the no-argument
 * constructor and later setters, or all at once through the nine-argument constructor. toString
 * reports only the ID and title fields.
 */
package com.fz.guide.model;

import java.io.Serializable;

public class Group implements Serializable
{

	private static final long serialVersionUID = 3455141322911973687L;
	private String ID;
	private String G_title;
	private String G_content;
	private String G_imgurl;
	private String UID;
	private String Type;
	private String G_no;
	private String G_manager;
	private String G_time;
	public String getUID()
	{
		return UID;
	}
	public void setUID(String uID)
	{
		UID = uID;
	}
	public String getType()
	{
		return Type;
	}
	public void setType(String type)
	{
		Type = type;
	}
	public String getG_no()
	{
		return G_no;
	}
	public void setG_no(String g_no)
	{
		G_no = g_no;
	}
	public String getG_manager()
	{
		return G_manager;
	}
	public void setG_manager(String g_manager)
	{
		G_manager = g_manager;
	}
	public String getG_time()
	{
		return G_time;
	}
	public void setG_time(String g_time)
	{
		G_time = g_time;
	}
	public String getID()
	{
		return ID;
	}
	public void setID(String iD)
	{
		ID = iD;
	}
	public String getG_title()
	{
		return G_title;
	}
	public void setG_title(String g_title)
	{
		G_title = g_title;
	}
	public String getG_content()
	{
		return G_content;
	}
	public void setG_content(String g_content)
	{
		G_content = g_content;
	}
	public String getG_imgurl()
	{
		return G_imgurl;
	}
	public void setG_imgurl(String g_imgurl)
	{
		G_imgurl = g_imgurl;
	}
	public static long getSerialversionuid()
	{
		return serialVersionUID;
	}
	/**
	 * Needed explicitly, because declaring the full constructor removes the implicit no-argument
	 * one; it leaves every field null.
	 */
	public Group(){}
	/**
	 * Arguments follow the field declaration order. Every argument is a String, so swapping two
	 * compiles silently and stores each value in the wrong field.
	 */
	public Group(String iD, String g_title, String g_content,
			String g_imgurl, String uID, String type, String g_no,
			String g_manager, String g_time)
	{
		super();
		ID = iD;
		G_title = g_title;
		G_content = g_content;
		G_imgurl = g_imgurl;
		UID = uID;
		Type = type;
		G_no = g_no;
		G_manager = g_manager;
		G_time = g_time;
	}
	@Override
	public String toString()
	{
		// No separator follows "title", so ID 7 with title abc prints -->id=7-->titleabc, and an
		// unset field prints as null.
		return "-->id="+getID()+"-->title"+getG_title();
	}
	
	
	
}
