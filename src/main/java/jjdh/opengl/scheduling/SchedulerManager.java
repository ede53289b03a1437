/*
 * Owns two scheduled executors, one for GL work and one shared by every update scheduler, and fans
 * pause, resume and shutdown out to them. The GL scheduler is created once and ignores pauses.
 * Each createUpdateScheduler call adds another scheduler on the same update executor, and every
 * scheduler stays in the list that pause and resume walk.
 */
package jjdh.opengl.scheduling;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class SchedulerManager {
  protected PausableScheduledThreadPoolExecutor glThreadPool;
  protected PausableScheduledThreadPoolExecutor updateThreadPool;

  protected final GLScheduler glScheduler;
  protected final List<Scheduler> schedulers;

  public SchedulerManager() {
    // Wraps the default factory so that each thread it creates reports an escaping Throwable by
    // printing the thread, the throwable and its stack trace.
    final ThreadFactory threadFactory = new ThreadFactory() {
      protected final ThreadFactory factory = Executors.defaultThreadFactory();
      protected final Thread.UncaughtExceptionHandler handler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(final Thread thread, final Throwable throwable) {
          System.out.format("Thread %s caused a Throwable:%s%n%s%n", thread, throwable.toString(),
              Arrays.toString(throwable.getStackTrace()));
          System.out.flush();
        }
      };

      @Override
      public Thread newThread(Runnable runnable) {
        final Thread thread = factory.newThread(runnable);
        thread.setUncaughtExceptionHandler(handler);
        return thread;
      }
    };
    updateThreadPool = new PausableScheduledThreadPoolExecutor(1, threadFactory);
    if (false) {
      this.glThreadPool = updateThreadPool;
    } else {
      this.glThreadPool = new PausableScheduledThreadPoolExecutor(1, threadFactory);
    }

    this.glScheduler = new GLScheduler(glThreadPool, Scheduler.BehaviorAtPause.IGNORE_PAUSE);
    this.schedulers = new ArrayList<Scheduler>();
    schedulers.add(glScheduler);
  }

  public GLScheduler getGLScheduler() {
    return glScheduler;
  }

  public Scheduler createUpdateScheduler() {
    return createUpdateScheduler(Scheduler.BehaviorAtPause.SLEEP_AT_PAUSE);
  }

  public Scheduler createUpdateScheduler(Scheduler.BehaviorAtPause behaviorAtPause) {
    Scheduler scheduler = new Scheduler(updateThreadPool, behaviorAtPause);
    schedulers.add(scheduler);
    return scheduler;
  }

  public void pause() {
    // Each SLEEP_AT_PAUSE update scheduler forwards to the one shared executor, so three default
    // update schedulers call updateThreadPool.pause() three times. The GL scheduler does nothing
    // here.
    for (Scheduler scheduler : schedulers) {
      scheduler.pause();
    }
  }

  public void resume() {
    for (Scheduler scheduler : schedulers) {
      scheduler.resume();
    }
  }

  public void shutdown() {
    updateThreadPool.shutdown();
    glThreadPool.shutdown();
  }

  @Override
  public String toString() {
    return String.format("SchedulerManager [%s, %s]", glThreadPool, updateThreadPool);
  }

}
