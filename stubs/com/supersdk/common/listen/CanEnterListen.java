/* Stand-in for the channel SDK's CanEnterListen (the SDK is not part of this project). */
package com.supersdk.common.listen;

public interface CanEnterListen {
	void canEnterListen(boolean cangoin);
}
