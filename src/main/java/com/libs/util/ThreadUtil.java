/*
 * Runs a Runnable on a newly created thread and returns at once.
 */
package com.libs.util;

public class ThreadUtil {
	public static void start(Runnable run){
		Thread thread = new Thread(run);
		thread.start();
	}
}
