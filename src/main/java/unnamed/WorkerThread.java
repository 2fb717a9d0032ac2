/*
 * Thread with two behaviours chosen by its constructor through mode. Mode 0 builds an Initializer
 * from the stored context and initializes it with the stored string. Mode 1 sets the thread
 * priority from the task, then runs the Runnable held in target.
 */
package unnamed;

import android.content.Context;

public final class WorkerThread extends Thread {
    
    public final int mode;
   public final Object target;
   public final Object payload;

    //Initializer thread
   public WorkerThread(InitializerHost owner, Context context, String arg) {
      super();
       mode = 0;
      this.target = context;
      this.payload = arg;
   }

   //Task runner thread
   public WorkerThread(Task task, Runnable taskRunnable, String name, Runnable initializerF) {
      super(taskRunnable, name);
       mode = 1;
      this.target = initializerF;
      this.payload = task;
   }
   
    @Override
    public final void run() {
       
       switch(mode) {
           
           case 0:
               Context context = (Context)this.target;
               Initializer initializer = new Initializer(context, null);
               String arg = (String)this.payload;
               initializer.initialize(arg, null);

      return;
           default:
      Task task = (Task)this.payload;
      // run executes on this worker, so the priority applies to this thread before the Runnable
      // starts.
      android.os.Process.setThreadPriority(task.priority);
      ((Runnable)this.target).run();
       }
   }
}
