/*
 * A serializable bean with the same thirteen String fields and accessor names as
 * CompanyProductBroadcastModel, minus rowid and the static version getter. It is not related to
 * that class by inheritance, so copying data between the two must be done field by field. Values
 * are stored exactly as given, and every field is null until set.
 */
package com.fz.guide.model;

import java.io.Serializable;

public class TestDemo implements Serializable{
	/**
	 * Its own version number, distinct from CompanyProductBroadcastModel's, so serialized bytes of
	 * one class cannot be read as the other.
	 */
	private static final long serialVersionUID = -8279779535668129315L;
	private String ID;
	private String UID; //用户编号
	private String S_title; //多媒体标题
	private String S_content; //多媒体内容
	private String S_imgurl; //多媒体封面
	private String S_time; //发表时间
	/**
	 * Held as a String, so any arithmetic on it needs parsing first, and an unset value is null
	 * rather than 0.
	 */
	private String S_yuedu; //多媒体阅读次数
	private String S_fx; //转发次数
	/**
	 * Type, QYID and the three beiyong fields carry no comment here; the code puts no rule on
	 * their content.
	 */
	private String Type;
	private String QYID;
	private String beiyong1;
	private String beiyong2;
	private String beiyong3;
	/**
	 * Returns whatever was last set, or null if setID was never called.
	 */
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getUID() {
		return UID;
	}
	public void setUID(String uID) {
		UID = uID;
	}
	public String getS_title() {
		return S_title;
	}
	public void setS_title(String s_title) {
		S_title = s_title;
	}
	public String getS_content() {
		return S_content;
	}
	public void setS_content(String s_content) {
		S_content = s_content;
	}
	public String getS_imgurl() {
		return S_imgurl;
	}
	public void setS_imgurl(String s_imgurl) {
		S_imgurl = s_imgurl;
	}
	public String getS_time() {
		return S_time;
	}
	public void setS_time(String s_time) {
		S_time = s_time;
	}
	public String getS_yuedu() {
		return S_yuedu;
	}
	public void setS_yuedu(String s_yuedu) {
		S_yuedu = s_yuedu;
	}
	public String getS_fx() {
		return S_fx;
	}
	public void setS_fx(String s_fx) {
		S_fx = s_fx;
	}
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
	public String getQYID() {
		return QYID;
	}
	public void setQYID(String qYID) {
		QYID = qYID;
	}
	public String getBeiyong1() {
		return beiyong1;
	}
	/**
	 * Uses this. because the parameter has exactly the field's name; without it, the assignment
	 * would only overwrite the parameter.
	 */
	public void setBeiyong1(String beiyong1) {
		this.beiyong1 = beiyong1;
	}
	public String getBeiyong2() {
		return beiyong2;
	}
	public void setBeiyong2(String beiyong2) {
		this.beiyong2 = beiyong2;
	}
	public String getBeiyong3() {
		return beiyong3;
	}
	public void setBeiyong3(String beiyong3) {
		this.beiyong3 = beiyong3;
	}
}
