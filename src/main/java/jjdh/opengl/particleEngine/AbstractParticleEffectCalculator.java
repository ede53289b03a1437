/*
 * Keeps live particles in a container supplied later and moves expired ones into a pool of dead
 * particles. The constructor fills the dead pool by reflection with no-argument instances.
 * setParticleContainer must be called before step, because step iterates the live container and
 * would throw a NullPointerException on a null field.
 */
package jjdh.opengl.particleEngine;

import java.util.ListIterator;

public abstract class AbstractParticleEffectCalculator<T extends Particle> implements IParticleEffectCalculator<T>
{
    protected ParticleContainer<T> deadParticles;
    protected ParticleContainer<T> particles;

    public AbstractParticleEffectCalculator(int particleCount, Class<T> _class)
    {
        deadParticles = new ParticleContainer<T>();

        try
        {
            for (int i = 0; i < particleCount; i++)
            {
                // Each instance comes from the class's no-argument constructor. If reflection
                // throws, the error is printed, the loop ends and the pool holds fewer than
                // particleCount particles.
                deadParticles.addParticle(_class.newInstance());
            }
        }
        catch (InstantiationException ex)
        {
            ex.printStackTrace();
        }
        catch (IllegalAccessException ex)
        {
            ex.printStackTrace();
        }
    }

    public void step()
    {
        ListIterator<T> it = particles.getParticles().listIterator();
        while (it.hasNext())
        {
            T particle = it.next();
            particle.incrementAge();

            // A particle moves to the pool once its age passes its span: with span 80 it survives
            // 80 steps and leaves on the 81st. Removing through the iterator avoids a
            // ConcurrentModificationException.
            if (particle.getAge() > particle.getLiveSpan())
            {
                deadParticles.addParticle(particle);
                it.remove();
            }
        }
    }


    public void init() {};
    
    public void setParticleContainer(ParticleContainer<T> particleContainer)
    {
        this.particles = particleContainer;
    }
}
