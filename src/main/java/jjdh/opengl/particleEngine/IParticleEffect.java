/*
 * An effect advances its particles with step and draws them with render.
 */
package jjdh.opengl.particleEngine;

import javax.media.opengl.GL;

public interface IParticleEffect
{
    public void step();
    public void render(GL gl);
}
