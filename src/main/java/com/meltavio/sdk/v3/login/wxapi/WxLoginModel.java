package com.meltavio.sdk.v3.login.wxapi;

/**
 * Implements WxLogin.Model, which declares no methods, so it adds no behaviour.
 */
public class WxLoginModel implements WxLogin.Model {
}
