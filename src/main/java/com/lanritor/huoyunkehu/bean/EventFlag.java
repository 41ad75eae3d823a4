/*
 * Immutable EventBus message whose flag string lets subscribers tell events apart.
 */
package com.lanritor.huoyunkehu.bean;

/**
 * EventBus 事件，flag 区分事件类型。
 */
public class EventFlag {

    private String flag;

    public EventFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() { return flag; }
}
