/*
 * Describes a game role: its id, level and name, the realm's id and name, and a noLogin flag, all
 * as strings on top of the shared fields.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestRoleInfoBody extends BaseRequest {
    private String noLogin;
    private String roleId;
    /**
     * roleLevel is text, so a level of 12 is sent as "12".
     */
    private String roleLevel;
    private String roleName;
    private String realmId;
    private String realmName;

    public void setNoLogin(String noLogin) {
        this.noLogin = noLogin;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public void setRealmName(String realmName) {
        this.realmName = realmName;
    }
}
