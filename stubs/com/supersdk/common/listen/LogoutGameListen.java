/* Stand-in for the channel SDK's LogoutGameListen (the SDK is not part of this project). */
package com.supersdk.common.listen;

public interface LogoutGameListen {
	void confirm();

	void cancel();
}
