/*
 * Checks scheduling. Two pauses must hold a fixed-rate update task until one resume, a failing
 * task must make executeAndBlock throw, and shutdown must let a paused pool terminate.
 */
package jjdh.opengl.scheduling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class SchedulerTest {

	@Test
	void pauseHoldsTheUpdateTasksUntilResume() throws Exception {
		SchedulerManager manager = new SchedulerManager();
		AtomicInteger runs = new AtomicInteger();
		manager.createUpdateScheduler().scheduleAtFixedRate(5, TimeUnit.MILLISECONDS, runs::incrementAndGet);
		Thread.sleep(100);
		// Paused twice, as two schedulers sharing the pool would do.
		manager.pause();
		manager.pause();
		// 50 ms lets a task that had already started finish before the count is taken.
		Thread.sleep(50);
		int paused = runs.get();
		Thread.sleep(200);
		// Nothing ran in 200 ms, that is 40 periods of 5 ms.
		assertEquals(paused, runs.get());
		// One resume clears the flag that both pauses set.
		manager.resume();
		Thread.sleep(100);
		assertTrue(runs.get() > paused);
	}

	@Test
	@SuppressWarnings("deprecation")
	void aBlockingExecutionFailsWithItsTask() {
		Scheduler scheduler = new SchedulerManager().getGLScheduler();
		assertThrows(RuntimeException.class, () -> scheduler.executeAndBlock(() -> {
			throw new IllegalStateException("task fails");
		}));
	}

	@Test
	void shutdownReleasesAPausedPool() throws Exception {
		SchedulerManager manager = new SchedulerManager();
		manager.createUpdateScheduler().scheduleAtFixedRate(5, TimeUnit.MILLISECONDS, () -> {
		});
		manager.pause();
		manager.shutdown();
		// If shutdown did not resume, workers would stay waiting in beforeExecute and this wait
		// would time out.
		assertTrue(manager.updateThreadPool.awaitTermination(2, TimeUnit.SECONDS));
	}
}
