/*
 * Mutable payment request that the game fills and hands to BaseChannel.pay: role and server
 * identity, the game's order id, amount, product and quantity, plus optional extras. Nothing is
 * validated; an int field that was never set reads back as 0 and an object field as null, so a
 * reader can't tell an unset amount or level from a real 0. Setters assign directly, so the last
 * call for a field wins.
 */
package com.xh.xaisdk.model;

import org.json.JSONObject;

/**
 * 支付参数
 */
public class PayInfo {
    private String roleId;
    private String roleName;
    /**
     * An int here, while SubmitInfo keeps role level as a String, so code moving between the two
     * must convert: level 7 is 7 here and "7" there.
     */
    private int roleLevel;
    private String serverId;
    private String serverName;
    private int vipLevel;
    private int balance;
    /**
     * The game's order id, kept as text, so ids with letters such as "o1" fit.
     */
    private String cpOrderId;
    /**
     * A whole number with no fractional part; like every int it wraps past 2,147,483,647 rather
     * than failing.
     */
    private int amount;
    private String productId;
    private String productName;
    private String productDesc;
    private int count;
    private String notifyUrl;
    private String extraData;
    private String currencyType;
    private String roleCreateTime;
    private String guildName;
    /**
     * Free-form JSON extras; the setter stores the caller's object itself, so changes the caller
     * makes to it afterwards show through here.
     */
    private JSONObject others;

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

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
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

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setGuildName(String guildName) {
        this.guildName = guildName;
    }

    public void setOthers(JSONObject others) {
        this.others = others;
    }
}
