/*
 * Mutable role report handed to BaseChannel.submitUserInfo: the role, its server, guild,
 * profession and creation time, plus an int submitAction and a JSON object of extras. Unlike
 * PayInfo, levels, power and VIP level are Strings here, so they pass through without parsing.
 * Nothing is validated; unset fields read back as null, and submitAction as 0.
 */
package com.xh.xaisdk.model;

import org.json.JSONObject;

/**
 * 角色数据提交参数
 */
public class SubmitInfo {
    /**
     * The only numeric field; it defaults to 0, so a report whose action was never set looks the
     * same as one set to 0.
     */
    private int submitAction;
    /**
     * Kept as text like the levels, so a value too large for an int still passes through
     * unchanged.
     */
    private String power;
    private String professionId;
    private String professionName;
    private String guildId;
    private String guildName;
    private String guildTitleId;
    private String guildTitleName;
    private String roleId;
    private String roleName;
    /**
     * A String here but an int in PayInfo; a role at level 7 is "7" here and 7 there.
     */
    private String roleLevel;
    private String roleGender;
    /**
     * Stored as text with no format enforced; the tests pass "100".
     */
    private String roleCreateTime;
    private String serverId;
    private String serverName;
    private String vipLevel;
    /**
     * The setter keeps the caller's object and the getter returns that same object, so edits made
     * through either reference are seen by both.
     */
    private JSONObject others;

    public int getSubmitAction() {
        return submitAction;
    }

    public void setSubmitAction(int submitAction) {
        this.submitAction = submitAction;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public void setGuildId(String guildId) {
        this.guildId = guildId;
    }

    public String getGuildName() {
        return guildName;
    }

    public void setGuildName(String guildName) {
        this.guildName = guildName;
    }

    public void setGuildTitleId(String guildTitleId) {
        this.guildTitleId = guildTitleId;
    }

    public void setGuildTitleName(String guildTitleName) {
        this.guildTitleName = guildTitleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleGender(String roleGender) {
        this.roleGender = roleGender;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public JSONObject getOthers() {
        return others;
    }

    public void setOthers(JSONObject others) {
        this.others = others;
    }
}
