/*
 * Draws each fountain particle as a fixed 0.3 textured square with additive blending. One emission
 * material, set in the constructor, is applied once before the quads. Depth writes are off while
 * drawing, so overlapping particles all show. The billboard is built from the scale array, so
 * scale needs at least three entries.
 */
package jjdh.opengl.particleEngine.effects;

import com.sun.opengl.util.texture.Texture;

import javax.media.opengl.GL;

import jjdh.opengl.attributes.Material;
import jjdh.opengl.particleEngine.AbstractParticleEffectRenderer;
import jjdh.opengl.particleEngine.Particle;
import jjdh.opengl.particleEngine.ParticleContainer;
import jjdh.opengl.particleEngine.SphericalBillboard;

public class FountainRendererWater extends AbstractParticleEffectRenderer<Particle>
{
    private ParticleContainer<Particle> particles;
    private Texture texture;
    private Material material;
    
    public FountainRendererWater(Texture texture, float[] scale)
    {
        this.texture = texture;
        this.material = new Material();
        this.material.setEmission(0.2f, 0.1f, 0.9f, 0.3f);

        setBillboard(new SphericalBillboard(scale));
    }

    public void render(GL gl)
    {
        // texture.enable turns on the texture's target; GL_TEXTURE_2D is not enabled separately
        // here.
        this.texture.enable();
        this.texture.bind();
        
        getBillboard().enable(gl);

        float s = 0.3f;
        // The material is applied once, outside glBegin, because every particle shares it.
        material.apply(gl);

        gl.glEnable(GL.GL_BLEND);
        
        gl.glDepthMask(false);

        // SRC_ALPHA, ONE adds alpha-weighted colour, so overlapping particles brighten.
        gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE);

        gl.glEnable(GL.GL_ALPHA_TEST);
        gl.glAlphaFunc(GL.GL_GREATER, 0.001f);
        gl.glBegin(GL.GL_QUADS);
        {
            for (Particle p : particles.getParticles())
            {
                gl.glTexCoord2f(0,1);
                gl.glVertex3f(p.getPosition().getX(), p.getPosition().getY(), p.getPosition().getZ());
                gl.glTexCoord2f(1,1);
                gl.glVertex3f(p.getPosition().getX() + s, p.getPosition().getY(), p.getPosition().getZ());
                gl.glTexCoord2f(1,0);
                gl.glVertex3f(p.getPosition().getX() + s, p.getPosition().getY() + s, p.getPosition().getZ());
                gl.glTexCoord2f(0,0);
                gl.glVertex3f(p.getPosition().getX(), p.getPosition().getY()+ s, p.getPosition().getZ());
            }
        }
        gl.glEnd();
        gl.glDisable(GL.GL_ALPHA_TEST);
        gl.glDisable(GL.GL_BLEND);
        gl.glDepthMask(true);

        this.texture.disable();
        // Pops the matrix pushed in the billboard's enable; the pop affects only the matrix stack,
        // so doing it after the other state is restored changes nothing.
        getBillboard().disable(gl);
    }

    /**
     * The raw parameter type matches the erasure of the interface method, so this implements
     * setParticleContainer and fills the field that render reads.
     */
    public void setParticleContainer(@SuppressWarnings("rawtypes") ParticleContainer particles)
    {
        this.particles = particles;

    }

}
