/*
 * A serializable data holder with fourteen String fields. Each field has one plain getter and
 * setter with no checks, conversion or defaults, so a field stays null until it is set. Calls can
 * come in any order because no state is shared beyond the instance. A static method exposes the
 * class's serialization version number.
 */
package com.fz.guide.model;

import java.io.Serializable;

public class CompanyProductBroadcastModel implements Serializable
{

	/**
	 * Fixed version number that Java serialization checks when reading an instance back; changing
	 * it makes bytes written under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -4268503008237708527L;
	private String ID;
	private String UID;
	private String S_title;
	private String S_content;
	private String S_imgurl;
	private String S_time;
	private String S_yuedu;
	private String S_fx;
	private String Type;
	private String QYID;
	private String beiyong1;
	private String beiyong2;
	private String beiyong3;
	private String rowid;
	public String getID()
	{
		return ID;
	}
	/**
	 * The parameter differs from the field only by letter case, so the assignment needs no this.
	 * prefix, unlike the beiyong and rowid setters.
	 */
	public void setID(String iD)
	{
		ID = iD;
	}
	public String getUID()
	{
		return UID;
	}
	public void setUID(String uID)
	{
		UID = uID;
	}
	public String getS_title()
	{
		return S_title;
	}
	public void setS_title(String s_title)
	{
		S_title = s_title;
	}
	public String getS_content()
	{
		return S_content;
	}
	public void setS_content(String s_content)
	{
		S_content = s_content;
	}
	public String getS_imgurl()
	{
		return S_imgurl;
	}
	public void setS_imgurl(String s_imgurl)
	{
		S_imgurl = s_imgurl;
	}
	public String getS_time()
	{
		return S_time;
	}
	public void setS_time(String s_time)
	{
		S_time = s_time;
	}
	public String getS_yuedu()
	{
		return S_yuedu;
	}
	public void setS_yuedu(String s_yuedu)
	{
		S_yuedu = s_yuedu;
	}
	public String getS_fx()
	{
		return S_fx;
	}
	public void setS_fx(String s_fx)
	{
		S_fx = s_fx;
	}
	public String getType()
	{
		return Type;
	}
	public void setType(String type)
	{
		Type = type;
	}
	public String getQYID()
	{
		return QYID;
	}
	public void setQYID(String qYID)
	{
		QYID = qYID;
	}
	public String getBeiyong1()
	{
		return beiyong1;
	}
	public void setBeiyong1(String beiyong1)
	{
		this.beiyong1 = beiyong1;
	}
	public String getBeiyong2()
	{
		return beiyong2;
	}
	public void setBeiyong2(String beiyong2)
	{
		this.beiyong2 = beiyong2;
	}
	public String getBeiyong3()
	{
		return beiyong3;
	}
	public void setBeiyong3(String beiyong3)
	{
		this.beiyong3 = beiyong3;
	}
	/**
	 * Static, so it reads no instance state and returns the same constant for every object.
	 */
	public static long getSerialversionuid()
	{
		return serialVersionUID;
	}
	public String getRowid()
	{
		return rowid;
	}
	public void setRowid(String rowid)
	{
		this.rowid = rowid;
	}
	
	
	
}
