/*
 * Holds one call-log entry: an id, the call direction as text and a timestamp. The direction can
 * be set from a raw string or from a CallTypeEnum, which the second setter turns into its matching
 * upper-case name.
 */
package com.brivozo.tabshramik1.dto;

import com.brivozo.tabshramik1.db.entity.CallTypeEnum;

public class CallDTO {
    String id;
    String callInputType;
    long callTimestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCallInputType() {
        return callInputType;
    }

    public void setCallInputType(String callInputType) {
        this.callInputType = callInputType;
    }

    /**
     * A null enum returns early and leaves the current value unchanged; the switch has no default,
     * so a constant other than the three listed also leaves it unchanged.
     */
    public void setCallInputType(CallTypeEnum callTypeEnum) {
        if(callTypeEnum==null){
            return;
        }
        switch (callTypeEnum) {
            case INCOMING:
                this.callInputType = "INCOMING";
                break;

            case OUTGOING:
                this.callInputType = "OUTGOING";
                break;

            case MISSED:
                this.callInputType = "MISSED";
                break;

        }
    }

    public long getCallTimestamp() {
        return callTimestamp;
    }

    public void setCallTimestamp(long callTimestamp) {
        this.callTimestamp = callTimestamp;
    }

    @Override
    public String toString() {
        return "CallDTO{" +
                "id='" + id + '\'' +
                ", callInputType='" + callInputType + '\'' +
                ", callTimestamp=" + callTimestamp +
                '}';
    }
}
