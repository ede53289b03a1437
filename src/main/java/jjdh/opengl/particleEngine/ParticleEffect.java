/*
 * Ties a calculator and a renderer to one particle container created here. Whatever particles the
 * calculator adds, moves or drops are exactly what the renderer draws. The constructor hands the
 * container to both before any step can run, and step and render only delegate.
 */
package jjdh.opengl.particleEngine;

import javax.media.opengl.GL;

public class ParticleEffect<T extends Particle> implements IParticleEffect
{
    protected ParticleContainer<T> particles;
    protected IParticleEffectCalculator<T> calculator;
    protected IParticleEffectRenderer<T> renderer;

    public ParticleEffect(IParticleEffectCalculator<T> calculator, IParticleEffectRenderer<T> renderer)
    {
        particles = new ParticleContainer<T>();
        this.calculator = calculator;
        this.renderer = renderer;
        this.calculator.setParticleContainer(particles);
        this.renderer.setParticleContainer(particles);
    }

    public void step()
    {
        calculator.step();
    }

    public void render(GL gl)
    {
        renderer.render(gl);
    }
}
