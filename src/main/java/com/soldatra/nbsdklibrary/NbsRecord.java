/*
 * Serializable value object carrying a result code, a message and a data string, filled in through
 * setters.
 */
package com.soldatra.nbsdklibrary;

import java.io.Serializable;

public class NbsRecord implements Serializable {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setData(String data) {
        this.data = data;
    }

}
