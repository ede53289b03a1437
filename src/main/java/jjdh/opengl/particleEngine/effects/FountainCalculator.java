/*
 * Simulates a fountain: live particles fall under gravity, and each step revives up to
 * emmissionRate particles from the dead pool with a fresh span, position and random velocity. The
 * base class ages particles and returns expired ones to the pool, so the pool size caps the live
 * count. setParticleContainer must come before step.
 */
package jjdh.opengl.particleEngine.effects;

import java.util.ListIterator;
import java.util.Random;

import jjdh.java.math.Vector3D;
import jjdh.opengl.particleEngine.AbstractParticleEffectCalculator;
import jjdh.opengl.particleEngine.Particle;
import jjdh.opengl.particleEngine.ParticleContainer;

public class FountainCalculator extends AbstractParticleEffectCalculator<Particle>
{
    private Vector3D gravity;
    private float velocity;
    private Vector3D position;
    private int emmissionRate;
    private int maxLiveSpanThird;

    public FountainCalculator(Vector3D position, float directionRange, Vector3D gravity, int maxParticleCount,
            int emmissionRate, int maxLiveSpan)
    {
        super(maxParticleCount, Particle.class);
        this.position = position;
        this.velocity = directionRange;
        this.gravity = gravity;
        this.emmissionRate = emmissionRate;
        // Replaces the pool the base constructor filled with particles from the three-argument
        // constructor, all sharing the emitter's position object; revived particles get a clone
        // instead.
        this.deadParticles = new ParticleContainer<Particle>();
        this.maxLiveSpanThird = maxLiveSpan / 3;

        for (int i = 0; i < maxParticleCount; i++)
        {
            deadParticles.addParticle(new Particle(0, 0, position));
        }
    }

    @Override
    public void step()
    {
        // Aging runs first, so particles that just expired are already in the pool and can be
        // revived in this same step.
        super.step();
        for (Particle p : particles.getParticles())
        {
            // Gravity is added to the velocity before the velocity is added to the position.
            p.getVelocity().add(gravity);
            p.getPosition().add(p.getVelocity());
        }

        ListIterator<Particle> dpIt = deadParticles.getParticles().listIterator();

        Random random = new Random();
        for (int i = 0; i < emmissionRate; i++)
        {
            if (dpIt.hasNext())
            {
                Particle p = dpIt.next();

                // The span lies in [2t, 3t) with t = maxLiveSpan / 3: maxLiveSpan 90 gives 60 to
                // 89. A maxLiveSpan below 3 makes t zero, and nextInt throws
                // IllegalArgumentException.
                p.setLiveSpan(maxLiveSpanThird * 2 + random.nextInt(maxLiveSpanThird));
                p.setAge(0);
                p.setPosition(position.clone());
                // y is set to a random value in [0, 1), replacing the emitter's y.
                p.getPosition().getData()[1] = random.nextFloat();
                // Upward speed is three times the range. x is scaled by a random cosine and z is
                // set from an independent random sine, so each horizontal component lies within
                // plus or minus the range.
                Vector3D v = new Vector3D(velocity, velocity * 3f, 0);

                float[] data = v.getData();

                data[0] = (float)(data[0] * Math.cos(random.nextDouble() * 2 * Math.PI));
                v.getData()[2] = (float)(-1 * velocity * Math.sin(random.nextDouble() * 2 * Math.PI));

                p.setVelocity(v);

                // Removing through the iterator keeps it valid for the next revival in this loop.
                dpIt.remove();
                particles.addParticle(p);
            }
        }
    }
}
