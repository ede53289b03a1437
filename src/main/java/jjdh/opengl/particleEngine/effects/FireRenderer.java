/*
 * Draws each live particle as a textured square with additive blending. Depth writes are off
 * during drawing, so overlapping particles don't hide each other. A black material gets a
 * per-particle emission: one colour and a 0.25 square while young, a dimmer grey and a 0.5 square
 * after 70% of its life. The billboard set in the constructor wraps the quads. render reads the
 * container, so setParticleContainer must be called first.
 */
package jjdh.opengl.particleEngine.effects;

import com.sun.opengl.util.texture.Texture;

import javax.media.opengl.GL;

import jjdh.opengl.attributes.Face;
import jjdh.opengl.attributes.Material;
import jjdh.opengl.particleEngine.AbstractParticleEffectRenderer;
import jjdh.opengl.particleEngine.Particle;
import jjdh.opengl.particleEngine.ParticleContainer;
import jjdh.opengl.particleEngine.SphericalBillboard;

public class FireRenderer extends AbstractParticleEffectRenderer<Particle>
{
    private ParticleContainer<? extends Particle> particleContainer;
    private Texture texture;
    private Material material;

    public FireRenderer(Texture texture)
    {
        this.texture = texture;
        this.material = new Material();
        this.material.setFace(new Face(true, true));
        this.material.setColor(0, 0, 0, 1);
        
        System.out.format("Texture: %s%n", texture);
        
        setBillboard(new SphericalBillboard());
    }

    public FireRenderer(Texture texture, float[] scale)
    {
        this(texture);
        // Replaces the unscaled billboard that the delegated constructor installed.
        setBillboard(new SphericalBillboard(scale));
        
    }
    
    @SuppressWarnings("unchecked")
    public void setParticleContainer(ParticleContainer<Particle> particleContainer)
    {
        // Stores the same container the calculator fills; render iterates it.
        this.particleContainer = particleContainer;
    }

    public void render(GL gl)
    {
        texture.enable();
        gl.glEnable(GL.GL_TEXTURE_2D);
        texture.bind();

        getBillboard().enable(gl);

        gl.glEnable(GL.GL_BLEND);

        gl.glDepthMask(false);

        // SRC_ALPHA, ONE adds each fragment's colour weighted by its alpha to the framebuffer, so
        // overlaps brighten and draw order doesn't matter.
        gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE);

        gl.glEnable(GL.GL_ALPHA_TEST);
        // Fragments with alpha at or below 0.001 are discarded.
        gl.glAlphaFunc(GL.GL_GREATER, 0.001f);
        
        gl.glBegin(GL.GL_QUADS);
        {          
        	gl.glNormal3f(0.0f, 0.0f, 1.0f);
        	
            for (Particle p : particleContainer.getParticles())
            {
                // The age fraction drives both size and emission.
                float alpha = p.getAgeInPercent();
                float s = 0.25f;
                if (alpha > 0.7f)
                {
                    // Past 0.7 the square doubles to 0.5 and the emission alpha 0.007 -
                    // 0.0075*alpha falls from 0.00175 at 0.7 to -0.0005 at 1.0.
                    material.setEmission(0.01f, 0.01f, 0.01f, 0.007f - 0.0075f * alpha);
                    s = 0.5f;
                }
                else
                {
                	// The emission alpha falls from 0.005 at birth to 0.0015 at 0.7.
                	material.setEmission(0.09f, 0.025f, 0.01f, 0.005f - 0.005f * alpha);
                }
                
                // The material is applied for each particle, because the emission changes from one
                // particle to the next.
                material.apply(gl);
                
                // The square spans s in x and y from the particle position; texture t runs from 1
                // at the bottom to 0 at the top.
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
        
        // Pops the matrix pushed by the billboard's enable, after the quads are finished.
        getBillboard().disable(gl);
        gl.glDisable(GL.GL_BLEND);
        gl.glDepthMask(true);

        texture.disable();
        gl.glDisable(GL.GL_TEXTURE_2D);
    }
}
