/*
 * Drives a fire effect with no dead-particle pool. Each step ages and moves the live particles and
 * drops expired ones from the list. It then creates emissionRate new particles near the emitter.
 * The container arrives through setParticleContainer and must be set before step.
 */
package jjdh.opengl.particleEngine.effects;

import java.util.ListIterator;

import jjdh.java.math.Vector3D;
import jjdh.opengl.particleEngine.IParticleEffectCalculator;
import jjdh.opengl.particleEngine.Particle;
import jjdh.opengl.particleEngine.ParticleContainer;

public class FireCalculator implements IParticleEffectCalculator<Particle>
{
    ParticleContainer<Particle> container;
    int emissionRate;
    long invoked;
    Vector3D position;
    Vector3D direction;
    float size;

    public FireCalculator(Vector3D position, Vector3D direction, float size, int emissionRate)
    {
        this.emissionRate = emissionRate;
        this.invoked = 0;
        this.position = position;
        this.direction = direction;
        this.direction.normalize();
        this.size = size;
    }

    public void step()
    {
        invoked++;

        ListIterator<Particle> it = container.getParticles().listIterator();
        while (it.hasNext())
        {
            Particle p = it.next();
            p.incrementAge();

            // Expired particles are discarded, not pooled; with the span of 80 set below, a
            // particle survives 80 steps.
            if (p.getAge() > p.getLiveSpan())
            {
                it.remove();
            }
            else
            {
                p.setPosition(p.getPosition().add(p.getVelocity()));
            }
        }

        for (int i = 0; i < emissionRate; i++)
        {
            Vector3D pos = position.clone();
            float[] data = pos.getData();
            // Only x is offset, by between 0 and size, so new particles start spread along a line
            // of width size from the emitter.
            data[0] += Math.random() * size;

            Vector3D velocity = direction.clone();
            // Speed along the direction is below 1/30 per step; x and z then get a factor between
            // 0.7 and 1.4 for sideways spread.
            velocity.multiply((float)(Math.random() / 30f));
            data = velocity.getData();
            data[0] *= 0.7 + Math.random() * 0.7;
            data[2] *= 0.7 + Math.random() * 0.7;

            // Every new particle lives 80 steps with size 0.1.
            Particle p = new Particle(80, 0.1f, pos);
            p.setVelocity(velocity);
            container.addParticle(p);
        }
    }

    public void init()
    {
    }

    public void setParticleContainer(ParticleContainer<Particle> particleContainer)
    {
        container = particleContainer;

    }

}
