package com.tradplus.ads.base.bean;

/**
 * Stand-in for TradPlus's ad info (the TradPlus ad service is not served here): the ad unit that
 * the ad came from, in a public field as its JSON shows it.
 */
public class TPAdInfo {
    public String tpAdUnitId;

    public TPAdInfo(String tpAdUnitId) {
        this.tpAdUnitId = tpAdUnitId;
    }
}
