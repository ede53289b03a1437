package jjdh.opengl.input;

/**
 * The Interface ISingularAction.
 */
public interface ISingularAction extends IAction {
	
	/**
	 * Execute.
	 */
	public void execute();

}
