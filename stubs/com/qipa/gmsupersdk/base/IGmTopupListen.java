/* Stand-in for the channel store's IGmTopupListen (the store is not part of this project). */
package com.qipa.gmsupersdk.base;

public interface IGmTopupListen {
	void onTopupClick();
}
