/*
 * Serializable base for command payloads; each subclass supplies its broadcast action.
 */
package com.jm.driver.bean.control;

import java.io.Serializable;

public abstract class CmdContentBase implements Serializable {
    /**
     * 指定接受者，转发广播消息时使用
     */
    public abstract String getBrocastAction();
}
