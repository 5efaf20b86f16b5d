/* Stand-in for the channel SDK's LogoutListen (the SDK is not part of this project). */
package com.supersdk.common.listen;

public interface LogoutListen {
	void logout_success(String result);

	void logout_defeat(String result);

	void defeat(String result);
}
