/*
 * A scheduled pool whose workers check a shared paused flag under pauseLock just before each task.
 * pause sets the flag. resume clears it and wakes every worker waiting on unpaused.
 */
package jjdh.opengl.scheduling;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * While paused, no further task starts; a running one finishes. pause() and resume() may be called
 * any number of times, and shutdown() resumes, so no worker stays blocked. Tasks handed in after
 * shutdown are dropped: a finished program's context is shut down by more than one listener.
 */
public class PausableScheduledThreadPoolExecutor extends ScheduledThreadPoolExecutor {
  protected final ReentrantLock pauseLock = new ReentrantLock();
  protected final Condition unpaused = pauseLock.newCondition();
  protected boolean isPaused;

  public PausableScheduledThreadPoolExecutor(int corePoolSize, ThreadFactory threadFactory) {
    // DiscardPolicy drops rejected tasks silently instead of throwing RejectedExecutionException.
    super(corePoolSize, threadFactory, new DiscardPolicy());
  }

  @Override
  protected void beforeExecute(Thread thread, Runnable runnable) {
    super.beforeExecute(thread, runnable);
    pauseLock.lock();
    try {
      // This is a loop, not an if, because await can wake spuriously and the flag may be set again
      // before this worker gets the lock back.
      while (isPaused) {
        unpaused.await();
      }
    } catch (InterruptedException e) {
      // Restores the interrupt status that the wait cleared. The method then returns, so the task
      // runs even though the pool is still paused.
      thread.interrupt();
    } finally {
      pauseLock.unlock();
    }
  }

  public void pause() {
    pauseLock.lock();
    isPaused = true;
    pauseLock.unlock();
  }

  public void resume() {
    pauseLock.lock();
    isPaused = false;
    unpaused.signalAll();
    pauseLock.unlock();
  }

  @Override
  public void shutdown() {
    super.shutdown();
    // Resumes after super.shutdown so that waiting workers leave beforeExecute and the pool can
    // terminate.
    resume();
  }

}
