/* Stand-in for the channel SDK's LoginListen (the SDK is not part of this project). */
package com.supersdk.common.listen;

public interface LoginListen {
	void login_success(String result);

	void login_defeat(String result);

	void defeat(String result);
}
