// Stand-in for the ad SDK com.anythink: download confirmation details (never sent by the stand-in).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
