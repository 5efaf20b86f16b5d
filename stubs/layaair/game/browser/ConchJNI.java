/*
 * Stand-in for the LayaAir engine's ConchJNI (the engine is not part of this project): it keeps
 * each script that the app hands the game, in order, and prints it.
 */
package layaair.game.browser;

import java.util.ArrayList;
import java.util.List;

public class ConchJNI {
	/** every script handed to RunJS, oldest first */
	public static final List<String> scripts = new ArrayList<>();

	/**
	 * Records and prints the script instead of running it, unlike LayaAir's native RunJS.
	 */
	public static void RunJS(String script) {
		scripts.add(script);
		System.out.println("RunJS: " + script);
	}
}
