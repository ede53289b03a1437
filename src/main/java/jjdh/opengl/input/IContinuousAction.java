package jjdh.opengl.input;

/**
 * The Interface IContinuousAction.
 */
public interface IContinuousAction extends IAction {
	
	/**
	 * Start.
	 */
	public void start();
	
	/**
	 * Stop.
	 */
	public void stop();
}
