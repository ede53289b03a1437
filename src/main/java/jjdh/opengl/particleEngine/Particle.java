/*
 * Mutable particle state: a live span and an age counted in steps, a size, position and velocity
 * vectors, and a creation time from System.nanoTime. Calculators call incrementAge each step and
 * compare the age against the live span. Renderers read getAgeInPercent to vary how the particle
 * looks. Position and velocity are stored by reference, so whoever holds the same vector sees
 * changes made to it.
 */
package jjdh.opengl.particleEngine;

import jjdh.java.math.Vector3D;

public class Particle
{
    private int liveSpan;
    private int age;
    private float size;
    private long timeOfCreation;
    private Vector3D position;
    private Vector3D velocity;

    public Particle(int liveSpan, float size, Vector3D position)
    {
        this.liveSpan = liveSpan;
        age = 0;
        this.size = size;
        this.position = position;
        timeOfCreation = System.nanoTime();
    }

    /**
     * Leaves live span, age and size at zero and position and velocity null until they are set.
     */
    public Particle()
    {
        timeOfCreation = System.nanoTime();
    }

    public long getLiveSpan()
    {
        return liveSpan;
    }

    public void setLiveSpan(int liveSpan)
    {
        this.liveSpan = liveSpan;
    }

    public int getAge()
    {
        return age;
    }
    
    /**
     * Age as a fraction of the span: age 56 with span 80 gives 0.7. With a span of zero the float
     * division yields NaN at age 0 and Infinity afterwards.
     */
    public float getAgeInPercent()
    {
        return (float)age / (float)liveSpan;
    }

    public void incrementAge()
    {
        ++age;
    }

    public Vector3D getPosition()
    {
        return position;
    }

    public void setPosition(Vector3D position)
    {
        this.position = position;
    }

    public float getSize()
    {
        return size;
    }

    public void setSize(float size)
    {
        this.size = size;
    }

    public long getTimeOfCreation()
    {
        return timeOfCreation;
    }

    public void setTimeOfCreation(long timeOfCreation)
    {
        this.timeOfCreation = timeOfCreation;
    }

    public Vector3D getVelocity()
    {
        return velocity;
    }

    public void setVelocity(Vector3D speed)
    {
        this.velocity = speed;
    }

    public void setAge(int age)
    {
        this.age = age;
    }

    
}
