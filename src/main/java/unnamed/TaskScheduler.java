/*
 * Abstract scheduler: subclasses dispatch an event to a listener, report a priority and list
 * pending tasks; Companion is one shared SchedulerDefaults.
 */
package unnamed;

import java.util.Set;

public abstract class TaskScheduler
{
	public static final SchedulerDefaults Companion = new SchedulerDefaults();
	
	public abstract void dispatch(SchedulerEvent event, SchedulerListener listener);
	
	public abstract int getPriority();
	
	public abstract Set getPendingTasks();
	
}
