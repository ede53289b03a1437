/*
 * GL state is set by enable before quads are drawn and undone by disable afterwards.
 */
package jjdh.opengl.particleEngine;

import javax.media.opengl.GL;

public interface IBillboard
{
    public void enable(GL gl);
    public void disable(GL gl);
}
