/*
 * Holds the billboard that subclass render methods fetch through getBillboard; it stays null until
 * setBillboard is called.
 */
package jjdh.opengl.particleEngine;

public abstract class AbstractParticleEffectRenderer<T extends Particle> implements IParticleEffectRenderer<T>
{
    private IBillboard billboard;

    public void setBillboard(IBillboard billboard)
    {
        this.billboard = billboard;
    }

    public IBillboard getBillboard()
    {
        return billboard;
    }
}
