/*
 * Server reply type that reuses every MuidUser field and adds none.
 */
package com.fz.guide.model;

/**
 * 服务器的回复：成功时带Muid，失败时带Error，字段与MuidUser相同
 */
public class Result extends MuidUser {
	private static final long serialVersionUID = 1L;
}
