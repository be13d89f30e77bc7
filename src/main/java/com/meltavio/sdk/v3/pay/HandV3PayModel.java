/*
 * Empty model that the pay activity passes to the presenter's constructor.
 */
package com.meltavio.sdk.v3.pay;

public class HandV3PayModel implements HandV3Pay.Model {
}
