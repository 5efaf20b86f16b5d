/*
 * Holds a channel's configuration as a string map; the getter returns the live map itself, which
 * is how BaseChannel fills it with put.
 */
package com.xh.xaisdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道配置：AndroidManifest 中的 meta-data
 */
public class XaiSDKConfigInfo {
    private final Map<String, String> sdkConfigMap = new HashMap<>();

    public Map<String, String> getSdkConfigMap() {
        return sdkConfigMap;
    }
}
