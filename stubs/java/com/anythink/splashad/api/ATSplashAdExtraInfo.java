// Stand-in for the ad SDK com.anythink: details of a splash dismissal.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
