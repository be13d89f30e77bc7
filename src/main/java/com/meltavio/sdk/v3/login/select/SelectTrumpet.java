package com.meltavio.sdk.v3.login.select;

/**
 * One login method offered on the login screen.
 */
public class SelectTrumpet {
}
