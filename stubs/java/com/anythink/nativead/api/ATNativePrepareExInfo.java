// Stand-in for the ad SDK com.anythink: prepare info of a self-render ad.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
}
