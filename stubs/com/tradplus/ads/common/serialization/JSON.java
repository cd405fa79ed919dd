package com.tradplus.ads.common.serialization;

/**
 * Stand-in for TradPlus's JSON helper: hands on to fastjson.
 */
public class JSON {
    public static String toJSONString(Object object) {
        return com.alibaba.fastjson.JSON.toJSONString(object);
    }
}
