/* Stand-in for the channel SDK's PayListen (the SDK is not part of this project). */
package com.supersdk.common.listen;

public interface PayListen {
	void pay_success(String result);

	void pay_defeat(String result);

	void defeat(String result);
}
