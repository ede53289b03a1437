/*
 * Marks the scheduler type that SchedulerManager places on its own GL executor.
 */
package jjdh.opengl.scheduling;

public class GLScheduler extends Scheduler {

  public GLScheduler(PausableScheduledThreadPoolExecutor executor, BehaviorAtPause behaviorAtPause) {
    super(executor, behaviorAtPause);
  }

}
