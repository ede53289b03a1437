package jjdh.opengl.program;

import jjdh.java.event.StateManager;
import jjdh.opengl.core.camera.Camera;
import jjdh.opengl.initialization.SystemContext;

/**
 * Interface for OpenGL programs managed by a {@link SystemContext}.
 * 
 * @see SystemContext
 */
public interface OpenGLProgram {

    /**
     * Program states used by {@link StateManager} in this
     * {@link AbstractOpenGLProgram}.
     * 
     * @see AbstractOpenGLProgram#getState()
     */
    public enum State {

        /**
         * The program is loaded but not yet running.
         */
        LOADING,
        /**
         * The program is currently stopped.
         */
        STOPPED,
        /**
         * The program is running.
         */
        RUNNING,
        /**
         * The program is stopping or finished.
         */
        FINISHED
    }

    /**
     * Returns the program's {@link StateManager}. This {@link StateManager} will
     * notify about program state changes.
     * 
     * @return state manager
     */
    public StateManager<State> getState();

    /**
     * Sets the context of this program. You need to call this method before
     * using the program since important modules get initialized first.
     * Overloading classes should first call super to initialize
     * 
     * @param context
     *            the {@link SystemContext} to set
     * @throws NullPointerException
     *             if context is null
     * @see SystemContext
     */
    public void setContext(final SystemContext context);

    /**
     * Returns the context the program is related to.
     * 
     * @return the context
     */
    public SystemContext getContext();

    /**
     * Sets the program's name. You can execute {@link #getName()} to retrieve
     * the set name anytime.
     * 
     * @param name
     *            the name to set
     * @see #getName()
     */
    public void setName(final String name);

    /**
     * Returns the name previously set with {@link #setName(String)}.
     * 
     * @return the name
     * @see #setName(String)
     */
    public String getName();

    /**
     * Sets the camera instance.
     * 
     * @param camera
     *            the camera to set
     */
    public void setCamera(final Camera camera);

    /**
     * Returns the camera.
     * 
     * @return the camera
     * @see #setCamera(jjdh.opengl.core.camera.Camera)
     */
    public Camera getCamera();
}
