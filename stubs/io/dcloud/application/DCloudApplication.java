package io.dcloud.application;

import android.app.Application;

/**
 * Stand-in for the DCloud uni-MP SDK's base Application: the host app extends it; the engine
 * itself is {@link io.dcloud.feature.sdk.DCUniMPSDK}.
 */
public class DCloudApplication extends Application {
}
