package com.tradplus.ads.base.bean;

/**
 * Stand-in for TradPlus's loaded ad object, which the managers receive and don't read.
 */
public class TPBaseAd {
}
