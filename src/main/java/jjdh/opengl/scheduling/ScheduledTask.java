/*
 * Wraps a scheduled future so callers can cancel the task without handling the future directly.
 */
package jjdh.opengl.scheduling;

import java.util.concurrent.ScheduledFuture;

public class ScheduledTask {
  protected final ScheduledFuture<?> future;

  public ScheduledTask(ScheduledFuture<?> future) {
    this.future = future;
  }

  public void cancel(boolean mayInterrupt) {
    future.cancel(mayInterrupt);
  }

}
