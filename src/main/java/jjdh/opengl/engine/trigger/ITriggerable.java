/*
 * Action with two halves: one runs on entering, one on exiting.
 */
package jjdh.opengl.engine.trigger;

public interface ITriggerable {

	void enter();

	void exit();

}
