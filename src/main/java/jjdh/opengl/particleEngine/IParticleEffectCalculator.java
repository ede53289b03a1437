/*
 * Updates the particles on each step, in a container handed over through setParticleContainer.
 */
package jjdh.opengl.particleEngine;

public interface IParticleEffectCalculator<T extends Particle>
{
    public void init();
    public void step();
    public void setParticleContainer(ParticleContainer<T> particleContainer);
}
