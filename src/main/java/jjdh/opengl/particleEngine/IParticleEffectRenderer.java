/*
 * Draws the particles of a shared container on a GL context, wrapped in a billboard supplied
 * through setBillboard.
 */
package jjdh.opengl.particleEngine;

import javax.media.opengl.GL;

public interface IParticleEffectRenderer<T extends Particle>
{
    public void render(GL gl);
    public void setParticleContainer(ParticleContainer<T> particleContainer);
    public void setBillboard(IBillboard billboard);
}
