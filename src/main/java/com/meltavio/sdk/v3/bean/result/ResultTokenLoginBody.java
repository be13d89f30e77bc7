/*
 * Holds nothing, so parsing a response into it keeps no values.
 */
package com.meltavio.sdk.v3.bean.result;

public class ResultTokenLoginBody {
}
