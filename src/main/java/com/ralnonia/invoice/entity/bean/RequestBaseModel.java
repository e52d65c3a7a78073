/*
 * Base bean keeping the org number in clent; setOrgNo returns this, cast to T, for chaining.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;

public class RequestBaseModel<T> implements Serializable {
    protected String clent;

    public String getOrgNo(){
        return clent;
    }

    public T setOrgNo(String orgNo){
        this.clent = orgNo;
        return (T) this;
    }

}
