/*
 * Contract for screens: init for setup, refresh with varargs data.
 */
package com.fz.guide.base;

public interface IBaseActivity{
	 /**
     * 初始化操作
     */
    public abstract void init();
    
    /**
     * 类似view 数据刷新操作
     */
    public abstract void refresh(Object... param);
}
