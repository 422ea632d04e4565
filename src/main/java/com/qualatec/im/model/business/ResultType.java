/*
 * Outcomes of a business config request, each carrying a numeric code and a log message; valueOf
 * maps a code back to its constant.
 */
package com.qualatec.im.model.business;

public enum ResultType {
    RESULT_TYPE_NORMAL(0,"business config result is success!"),
    RESULT_TYPE_SUCCESS(1,"business config result is success!"),
    RESULT_TYPE_ERROR_NETWORK(2,"business config result is network error!"),
    RESULT_TYPE_ERROR_BUSINESS(3,"business config result is business error!");

    int mType;
    String mMessage ;

    ResultType(int type,String message){
        this.mType=type;
        this.mMessage=message;
    }

    /**
     * Linear search by code, where an unmatched code such as 7 falls back to RESULT_TYPE_NORMAL.
     * It is an instance method, so it has to be called on an existing constant.
     */
    public ResultType valueOf(int type){
        for (ResultType resultType:ResultType.values()){
            if(resultType.getType()==type)
                return resultType;
        }
        return RESULT_TYPE_NORMAL;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getType() {
        return mType;
    }

    /**
     * Enum constants are single shared instances, so these setters change the message or code for
     * every user of that constant.
     */
    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
