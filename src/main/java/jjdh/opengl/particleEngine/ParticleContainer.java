/*
 * Wraps a linked list of particles. getParticles returns the list itself, not a copy, so callers
 * can add to it and remove entries through its iterator, as the calculators do.
 */
package jjdh.opengl.particleEngine;

import java.util.LinkedList;
import java.util.List;

public class ParticleContainer<T extends Particle>
{
    protected List<T> particles;

    public ParticleContainer()
    {
        particles = new LinkedList<T>();
    }

    public void addParticle(T p)
    {
        particles.add(p);
    }

    public void removeParticle(T p)
    {
        particles.remove(p);
    }
    
    final public List<T> getParticles()
    {
    	return particles;
    }
}
