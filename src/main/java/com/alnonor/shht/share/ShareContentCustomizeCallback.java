/*
 * Hook to change the share parameters for one platform before sharing.
 */
package com.alnonor.shht.share;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
	public void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
