/*
 * Callback that tasks invoke when a load finishes, fails or cannot start for lack of network.
 */
package com.alnonor.shht.util.task;

public interface ITaskListener {
	public void onCompleted();
}
