/*
 * Plain holder for one candidate handler of the next step in a repair flow. It keeps an id, a
 * name, a parameter name and a group id, all as strings, each with a getter and a setter.
 */
package com.mibetra.xinaomanager.model.bean;

/**
 * 报修流程的下一步处理人
 */
public class HandleManagerInfo {
    private String id;//处理人id
    private String name;//处理人
    /**
     * The underscore form carries into the accessor names getUser_exp and setUser_exp, so renaming
     * the field changes the property name for anything that maps by name.
     */
    private String user_exp;//处理人参数名
    private String groupid;//所属组

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_exp() {
        return user_exp;
    }

    public void setUser_exp(String user_exp) {
        this.user_exp = user_exp;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }
}
