/* Stand-in for the channel SDK's GameInforListen (the SDK is not part of this project). */
package com.supersdk.common.listen;

public interface GameInforListen {
	void game_info_success(String result);

	void game_info_defeat(String result);

	void defeat(String result);
}
