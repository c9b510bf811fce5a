/*
 * Checked exception carrying a server result code and message; the message-taking constructors
 * store the text both as the exception message and in error, read back by getErrorName, while
 * errorCode is set only through its setter.
 */
package com.fz.guide.base;

public class ApiException extends Exception{
	private static final long serialVersionUID = 1867304757197593613L;
	/**
	 * Stays 0 unless the two-argument constructor or setResultCode sets it.
	 */
	private int resultCode;
    private String errorCode;
    
    public int getResultCode() {
        return resultCode;
    }
    
    public String getErrorCode() {
		return errorCode;
	}

	public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
	
    public ApiException()  {
        super();
    }
    
    public ApiException(int result, String err)  {
        super(err);
        error=err;
        setResultCode(result);
    }

    public ApiException(String err)  {
        super(err);
        error=err;
    }
    
    private String error;
    public String getErrorName() {
        return error;
    }
}
