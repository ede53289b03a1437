/*
 * Turns run-once, fixed-rate and fixed-delay requests into calls on a pausable scheduled executor.
 * Callers can give the delay as a TimeUnit amount, as raw nanoseconds or as a frequency in hertz.
 * Each public entry point converts its argument to nanoseconds and goes through once, atFixedRate
 * or withFixedDelay, which hand the future to addAndReturn for wrapping. Pause and resume reach
 * the executor only under SLEEP_AT_PAUSE.
 */
package jjdh.opengl.scheduling;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Scheduler {
  public static enum BehaviorAtPause {
    IGNORE_PAUSE, SLEEP_AT_PAUSE
  };

  protected PausableScheduledThreadPoolExecutor threadPool;
  protected BehaviorAtPause behaviorAtPause;

  public Scheduler(final PausableScheduledThreadPoolExecutor threadPool, final BehaviorAtPause behaviorAtPause) {
    this.threadPool = threadPool;
    this.behaviorAtPause = behaviorAtPause;
  }

  /**
   * The executor can be shared by several schedulers, so a forwarded pause acts on every task
   * queued there, not only on tasks scheduled through this object.
   */
  public void pause() {
    switch (behaviorAtPause) {
    case SLEEP_AT_PAUSE:
      threadPool.pause();
      break;
    default:
      break;
    }
  }

  public void resume() {
    switch (behaviorAtPause) {
    case SLEEP_AT_PAUSE:
      threadPool.resume();
      break;
    default:
      break;
    }
  }

  protected void printQueue() {
    System.out.format("Queue: %d%n", threadPool.getQueue().size());
  }

  public ScheduledTask execute(Runnable runnable) {
    return once(0L, runnable);
  }

  @Deprecated
  public void executeAndBlock(Runnable runnable) {
    try {
      // get() blocks the caller until the task finishes. A failing task fails this call too, and
      // an interruption is printed and leaves the caller's interrupt flag set.
      threadPool.schedule(runnable, 0, TimeUnit.NANOSECONDS).get();
    } catch (InterruptedException e) {
      e.printStackTrace();
      Thread.currentThread().interrupt();
    } catch (ExecutionException e) {
      throw new RuntimeException(e.getCause());
    } catch (Throwable t) {
      // Any other Throwable, such as a CancellationException from a cancelled future, is printed
      // and the call returns normally.
      t.printStackTrace();
    }
  }

  public ScheduledTask scheduleOnce(final long duration, final TimeUnit timeUnit, Runnable runnable) {
    return once(timeUnit.toNanos(duration), runnable);
  }

  /**
   * An int or long first argument picks this overload rather than the frequency one:
   * scheduleOnce(60, r) waits 60 ns, while scheduleOnce(60.0, r) waits 16,666,666 ns.
   */
  public ScheduledTask scheduleOnce(long nanoseconds, Runnable runnable) {
    return once(nanoseconds, runnable);
  }

  public ScheduledTask scheduleOnce(double frequency, Runnable runnable) {
    return once(toNanos(frequency), runnable);
  }

  public ScheduledTask scheduleAtFixedRate(long period, TimeUnit timeUnit, Runnable runnable) {
    return atFixedRate(timeUnit.toNanos(period), runnable);
  }

  /**
   * The runnable comes first here, so scheduleAtFixedRate(60, r) resolves to the 60 Hz overload
   * and only scheduleAtFixedRate(r, 60) means a 60 ns period.
   */
  public ScheduledTask scheduleAtFixedRate(Runnable runnable, long nanoseconds) {
    return atFixedRate(nanoseconds, runnable);
  }

  public ScheduledTask scheduleAtFixedRate(double frequency, Runnable runnable) {
    return atFixedRate(toNanos(frequency), runnable);
  }

  public ScheduledTask scheduleWithFixedDelay(long delay, TimeUnit timeUnit, Runnable runnable) {
    return withFixedDelay(timeUnit.toNanos(delay), runnable);
  }

  public ScheduledTask scheduleWithFixedDelay(long nanoseconds, Runnable runnable) {
    return withFixedDelay(nanoseconds, runnable);
  }

  public ScheduledTask scheduleWithFixedDelay(double frequency, Runnable runnable) {
    return withFixedDelay(toNanos(frequency), runnable);
  }

  protected final ScheduledTask once(long nanoseconds, Runnable runnable) {
    return addAndReturn(threadPool.schedule(runnable, nanoseconds, TimeUnit.NANOSECONDS));
  }

  /**
   * Repeating tasks start with an initial delay of zero, so the first run is due at once and later
   * runs follow the period.
   */
  protected final ScheduledTask atFixedRate(long nanoseconds, Runnable runnable) {
    return addAndReturn(threadPool.scheduleAtFixedRate(runnable, 0, nanoseconds, TimeUnit.NANOSECONDS));
  }

  protected final ScheduledTask withFixedDelay(long nanoseconds, Runnable runnable) {
    return addAndReturn(threadPool.scheduleWithFixedDelay(runnable, 0, nanoseconds, TimeUnit.NANOSECONDS));
  }

  protected ScheduledTask addAndReturn(ScheduledFuture<?> future) {
    return new ScheduledTask(future);
  }

  // Converts a frequency in Hz into a period in nanoseconds.
  protected long toNanos(double frequency) {
    // The cast truncates: 60 Hz gives 16,666,666.67, stored as 16,666,666. A frequency of 0 gives
    // infinity, which the cast turns into Long.MAX_VALUE, and a negative frequency gives a
    // negative period.
    return (long) (1e9 / frequency);
  }

}
