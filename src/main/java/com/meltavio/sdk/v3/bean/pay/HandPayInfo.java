/*
 * Mutable holder for one order: an amount, an object string, a server id, a no-login flag, a goods
 * name and a pay type. Being Serializable, the whole object can travel as one value. Unset ints
 * read 0 and unset strings read null.
 */
package com.meltavio.sdk.v3.bean.pay;

import java.io.Serializable;

/**
 * The order the game hands to the cashier screen (extra HandV3PayActivity.PAY_INFO).
 */
public class HandPayInfo implements Serializable {
    /**
     * Whole units only; an int cannot carry a fractional amount.
     */
    private int money;
    private String object;
    private String serverId;
    /**
     * An int here, while RequestGetPayParamsBody and RequestRoleInfoBody hold a field of the same
     * name as a String.
     */
    private int noLogin;
    private String goodName;
    private int payType;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public int getNoLogin() {
        return noLogin;
    }

    public void setNoLogin(int noLogin) {
        this.noLogin = noLogin;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
