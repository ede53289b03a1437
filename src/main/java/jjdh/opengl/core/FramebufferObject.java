package jjdh.opengl.core;

import com.sun.opengl.util.texture.Texture;
import com.sun.opengl.util.texture.TextureIO;

import javax.media.opengl.GL;

/**
 * Implementation of a GL_EXT_framebuffer_object class for a single FBO.
 *
 */
public class FramebufferObject {

    private int[] id;
    /**
     * Holds the binding saved by the outermost bindChecked; nested pairs, such as those of
     * attachTexture inside a bindChecked, leave it alone, so only the outermost unbindRestore
     * rebinds it.
     */
    private int[] previousId;
    private int depth;
    private GL gl;


    public FramebufferObject(GL gl) {
        this.gl = gl;
        generateId();
        // Must exist before bindChecked, which writes the current binding into it.
        previousId = new int[1];
        // Binding once turns the generated name into a framebuffer object; restoring leaves the
        // caller's binding unchanged.
        bindChecked();
        unbindRestore();
    }

    /**
     * Binds the last Framebuffer inputted with bindChecked()
     */
    public void unbindRestore() {
        // If the saved binding is this FBO it is still bound, so nothing is rebound.
        if (--depth == 0 && id[0] != previousId[0]) {
            gl.glBindFramebufferEXT(GL.GL_FRAMEBUFFER_EXT, previousId[0]);
        }
    }

    /**
     * Binds the FBO, but checks if a different FBO was binded before.
     * If so, the previous FBO is stored so it can be re-bind
     * with the method unbindRestore().
     *
     */
    public void bindChecked() {
        // Asks GL for the current binding on every outermost call.
        if (depth++ == 0) {
            gl.glGetIntegerv(GL.GL_FRAMEBUFFER_BINDING_EXT, previousId, 0);
            if (id[0] != previousId[0]) {
                gl.glBindFramebufferEXT(GL.GL_FRAMEBUFFER_EXT, id[0]);
            }
        }
    }

    private void generateId() {
        id = new int[1];
        gl.glGenFramebuffersEXT(1, id, 0);
    }

    public void deleteFBO() {
        gl.glDeleteFramebuffersEXT(1, id, 0);
        // Any later call that reads id throws NullPointerException.
        id = null;
    }

    /**
     * Binds the framebuffer so that all subsequent
     * rendering operations will be rendered into the
     * framebuffer.
     */
    public void bind() {
        gl.glBindFramebufferEXT(GL.GL_FRAMEBUFFER_EXT, id[0]);
    }

    /**
     * Unbinds the framebuffer object this object represents so the default framebuffer object can be re-bind
     */
    public void unbind() {
        // 0 is the window-system framebuffer. Any bindChecked still open ends here.
        final int defaultFrameBuffer = 0;
        depth = 0;
        gl.glBindFramebufferEXT(GL.GL_FRAMEBUFFER_EXT, defaultFrameBuffer);
    }

    /**
     * Attaches the @texture to the Framebuffer.
     *
     * @param attachmentPoint
     * @param texture
     * @param level
     * @param zOffset         the z offset if a 3d texture
     */
    public void attachTexture(int attachmentPoint, Texture texture, int level, int zOffset) {
        bindChecked();
        // Every target other than 1D and 3D, such as GL_TEXTURE_2D, goes through the 2D call.
        switch (texture.getTarget()) {
            case GL.GL_TEXTURE_1D:
                gl.glFramebufferTexture1DEXT(GL.GL_FRAMEBUFFER_EXT, attachmentPoint, texture.getTarget(), texture.getTextureObject(), level);
                break;

            case GL.GL_TEXTURE_3D:
                gl.glFramebufferTexture3DEXT(GL.GL_FRAMEBUFFER_EXT, attachmentPoint, texture.getTarget(), texture.getTextureObject(), level, zOffset);
                break;

            default:
                gl.glFramebufferTexture2DEXT(GL.GL_FRAMEBUFFER_EXT, attachmentPoint, texture.getTarget(), texture.getTextureObject(), level);
                break;
        }
        unbindRestore();
    }

    public void attachTexture(int attachmentPoint, Texture texture) {
        attachTexture(attachmentPoint, texture, 0, 0);
    }

    public Texture createAndAttach2DTexture(int attachmentPoint, int internalFormat, int width, int height) {
        Texture tex = TextureIO.newTexture(GL.GL_TEXTURE_2D);
        tex.setTexParameteri(GL.GL_TEXTURE_MAG_FILTER, GL.GL_LINEAR);
        tex.setTexParameteri(GL.GL_TEXTURE_MIN_FILTER, GL.GL_LINEAR);
        tex.bind();
        // Null data allocates storage without uploading pixels; internalFormat is also passed as
        // the pixel format.
        gl.glTexImage2D(GL.GL_TEXTURE_2D, 0, internalFormat, width, height, 0, internalFormat, GL.GL_UNSIGNED_BYTE, null);
        attachTexture(attachmentPoint, tex);
        return tex;
    }

    /**
     * Attaches a renderbuffer to the framebuffer object.
     *
     * @param attachmentPoint
     * @param bufferObject
     */
    public void attachRenderBuffer(int attachmentPoint, int bufferObject) {
        bindChecked();
        gl.glFramebufferRenderbufferEXT(GL.GL_FRAMEBUFFER_EXT, attachmentPoint, GL.GL_RENDERBUFFER_EXT, bufferObject);
        unbindRestore();
    }

    /**
     * Unbinds any attachments made to @attachmentPoint
     * ( unBindings does not delete the rendertarget,
     * so project specific all left over rendertargets should be deleted using
     * glDeleteTexture,..., or check if you reuse any of them)
     *
     * @param attachmentPoint
     */
    public void unattach(int attachmentPoint) {
        bindChecked();
        // A point with nothing attached (GL_NONE) matches no case and is left alone.
        switch (getKindOfAttachment(attachmentPoint)) {
            case GL.GL_TEXTURE:
                // Texture name 0 detaches, whatever the dimension of the attached texture.
                gl.glFramebufferTexture2DEXT(GL.GL_FRAMEBUFFER_EXT, attachmentPoint, 0, 0, 0);
                break;

            case GL.GL_RENDERBUFFER_EXT:
                attachRenderBuffer(attachmentPoint, 0);
                break;
        }
        unbindRestore();
    }

    /**
     * Returns the kind of attachment (default
     * framebuffer, renderbuffer or texture)
     *
     * @param attachmentPoint
     * @return
     */
    public int getKindOfAttachment(int attachmentPoint){
        bindChecked();
        int[] result = new int[1];
        // Yields GL_NONE, GL_TEXTURE or GL_RENDERBUFFER_EXT for the attachment point.
        gl.glGetFramebufferAttachmentParameterivEXT(GL.GL_FRAMEBUFFER_EXT, attachmentPoint, GL.GL_FRAMEBUFFER_ATTACHMENT_OBJECT_TYPE_EXT, result, 0);
        unbindRestore();
        return result[0];
    }

    /**
     * Returns True if framebuffer is complete / successfully initialized
     *
     * @return
     */
    public boolean isComplete() {
        // Checks whichever framebuffer is currently bound, so call it while this one is bound.
        return gl.glCheckFramebufferStatusEXT(GL.GL_FRAMEBUFFER_EXT) == GL.GL_FRAMEBUFFER_COMPLETE_EXT;
    }
}
