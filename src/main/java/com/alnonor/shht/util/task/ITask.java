/*
 * Contract for tasks that load the next page or reload from page one.
 */
package com.alnonor.shht.util.task;

public interface ITask {
	public void excute();
	public void excuteReset();
}
