package jjdh.opengl.input;

/**
 * The Interface IAction.
 */
public interface IAction {
	
	/**
	 * Gets the description.
	 * 
	 * @return the description
	 */
	public String getDescription();
}
