/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GL: only the methods and constants this project uses,
 * with JOGL 1 signatures. Each call goes to the JOGL 2 GL2 current on the calling thread;
 * ARB/EXT names go to the core ones.
 */
package javax.media.opengl;

import java.nio.Buffer;

import com.jogamp.opengl.GL2;

public class GL {
	public static final int GL_ALPHA_TEST = GL2.GL_ALPHA_TEST;
	public static final int GL_AMBIENT = GL2.GL_AMBIENT;
	public static final int GL_AMBIENT_AND_DIFFUSE = GL2.GL_AMBIENT_AND_DIFFUSE;
	public static final int GL_ARRAY_BUFFER = GL2.GL_ARRAY_BUFFER;
	public static final int GL_ARRAY_BUFFER_ARB = GL2.GL_ARRAY_BUFFER;
	public static final int GL_BACK = GL2.GL_BACK;
	public static final int GL_BLEND = GL2.GL_BLEND;
	public static final int GL_CCW = GL2.GL_CCW;
	public static final int GL_CLIP_PLANE0 = GL2.GL_CLIP_PLANE0;
	public static final int GL_COLOR_ARRAY = GL2.GL_COLOR_ARRAY;
	public static final int GL_COLOR_ATTACHMENT0_EXT = GL2.GL_COLOR_ATTACHMENT0;
	public static final int GL_COLOR_BUFFER_BIT = GL2.GL_COLOR_BUFFER_BIT;
	public static final int GL_COLOR_INDEXES = GL2.GL_COLOR_INDEXES;
	public static final int GL_COLOR_MATERIAL = GL2.GL_COLOR_MATERIAL;
	public static final int GL_COMPILE = GL2.GL_COMPILE;
	public static final int GL_CONSTANT_ATTENUATION = GL2.GL_CONSTANT_ATTENUATION;
	public static final int GL_CULL_FACE = GL2.GL_CULL_FACE;
	public static final int GL_CW = GL2.GL_CW;
	public static final int GL_DEPTH_BUFFER_BIT = GL2.GL_DEPTH_BUFFER_BIT;
	public static final int GL_DEPTH_TEST = GL2.GL_DEPTH_TEST;
	public static final int GL_DIFFUSE = GL2.GL_DIFFUSE;
	public static final int GL_DONT_CARE = GL2.GL_DONT_CARE;
	public static final int GL_ELEMENT_ARRAY_BUFFER = GL2.GL_ELEMENT_ARRAY_BUFFER;
	public static final int GL_EMISSION = GL2.GL_EMISSION;
	public static final int GL_EXP = GL2.GL_EXP;
	public static final int GL_EXP2 = GL2.GL_EXP2;
	public static final int GL_EXTENSIONS = GL2.GL_EXTENSIONS;
	public static final int GL_EYE_LINEAR = GL2.GL_EYE_LINEAR;
	public static final int GL_EYE_PLANE = GL2.GL_EYE_PLANE;
	public static final int GL_FALSE = GL2.GL_FALSE;
	public static final int GL_FILL = GL2.GL_FILL;
	public static final int GL_FLOAT = GL2.GL_FLOAT;
	public static final int GL_FOG = GL2.GL_FOG;
	public static final int GL_FOG_COLOR = GL2.GL_FOG_COLOR;
	public static final int GL_FOG_DENSITY = GL2.GL_FOG_DENSITY;
	public static final int GL_FOG_END = GL2.GL_FOG_END;
	public static final int GL_FOG_HINT = GL2.GL_FOG_HINT;
	public static final int GL_FOG_MODE = GL2.GL_FOG_MODE;
	public static final int GL_FOG_START = GL2.GL_FOG_START;
	public static final int GL_FRAMEBUFFER_ATTACHMENT_OBJECT_TYPE_EXT = GL2.GL_FRAMEBUFFER_ATTACHMENT_OBJECT_TYPE;
	public static final int GL_FRAMEBUFFER_BINDING_EXT = GL2.GL_FRAMEBUFFER_BINDING;
	public static final int GL_FRAMEBUFFER_COMPLETE_EXT = GL2.GL_FRAMEBUFFER_COMPLETE;
	public static final int GL_FRAMEBUFFER_EXT = GL2.GL_FRAMEBUFFER;
	public static final int GL_FRONT = GL2.GL_FRONT;
	public static final int GL_FRONT_AND_BACK = GL2.GL_FRONT_AND_BACK;
	public static final int GL_GREATER = GL2.GL_GREATER;
	public static final int GL_LIGHT0 = GL2.GL_LIGHT0;
	public static final int GL_LIGHTING = GL2.GL_LIGHTING;
	public static final int GL_LIGHT_MODEL_AMBIENT = GL2.GL_LIGHT_MODEL_AMBIENT;
	public static final int GL_LINE = GL2.GL_LINE;
	public static final int GL_LINEAR = GL2.GL_LINEAR;
	public static final int GL_LINEAR_ATTENUATION = GL2.GL_LINEAR_ATTENUATION;
	public static final int GL_MODELVIEW = GL2.GL_MODELVIEW;
	public static final int GL_MODELVIEW_MATRIX = GL2.GL_MODELVIEW_MATRIX;
	public static final int GL_NICEST = GL2.GL_NICEST;
	public static final int GL_NORMAL_ARRAY = GL2.GL_NORMAL_ARRAY;
	public static final int GL_OBJECT_LINEAR = GL2.GL_OBJECT_LINEAR;
	public static final int GL_OBJECT_PLANE = GL2.GL_OBJECT_PLANE;
	public static final int GL_ONE = GL2.GL_ONE;
	public static final int GL_ONE_MINUS_SRC_ALPHA = GL2.GL_ONE_MINUS_SRC_ALPHA;
	public static final int GL_POLYGON = GL2.GL_POLYGON;
	public static final int GL_POSITION = GL2.GL_POSITION;
	public static final int GL_PROJECTION = GL2.GL_PROJECTION;
	public static final int GL_Q = GL2.GL_Q;
	public static final int GL_QUADRATIC_ATTENUATION = GL2.GL_QUADRATIC_ATTENUATION;
	public static final int GL_QUADS = GL2.GL_QUADS;
	public static final int GL_QUAD_STRIP = GL2.GL_QUAD_STRIP;
	public static final int GL_R = GL2.GL_R;
	public static final int GL_REFLECTION_MAP = GL2.GL_REFLECTION_MAP;
	public static final int GL_RENDERBUFFER_EXT = GL2.GL_RENDERBUFFER;
	public static final int GL_RENDERER = GL2.GL_RENDERER;
	public static final int GL_REPEAT = GL2.GL_REPEAT;
	public static final int GL_RGB = GL2.GL_RGB;
	public static final int GL_S = GL2.GL_S;
	public static final int GL_SHININESS = GL2.GL_SHININESS;
	public static final int GL_SPECULAR = GL2.GL_SPECULAR;
	public static final int GL_SPOT_CUTOFF = GL2.GL_SPOT_CUTOFF;
	public static final int GL_SPOT_DIRECTION = GL2.GL_SPOT_DIRECTION;
	public static final int GL_SPOT_EXPONENT = GL2.GL_SPOT_EXPONENT;
	public static final int GL_SRC_ALPHA = GL2.GL_SRC_ALPHA;
	public static final int GL_STATIC_DRAW_ARB = GL2.GL_STATIC_DRAW;
	public static final int GL_T = GL2.GL_T;
	public static final int GL_TEXTURE = GL2.GL_TEXTURE;
	public static final int GL_TEXTURE_1D = GL2.GL_TEXTURE_1D;
	public static final int GL_TEXTURE_2D = GL2.GL_TEXTURE_2D;
	public static final int GL_TEXTURE_3D = GL2.GL_TEXTURE_3D;
	public static final int GL_TEXTURE_COORD_ARRAY = GL2.GL_TEXTURE_COORD_ARRAY;
	public static final int GL_TEXTURE_CUBE_MAP = GL2.GL_TEXTURE_CUBE_MAP;
	public static final int GL_TEXTURE_CUBE_MAP_POSITIVE_X = GL2.GL_TEXTURE_CUBE_MAP_POSITIVE_X;
	public static final int GL_TEXTURE_GEN_MODE = GL2.GL_TEXTURE_GEN_MODE;
	public static final int GL_TEXTURE_GEN_Q = GL2.GL_TEXTURE_GEN_Q;
	public static final int GL_TEXTURE_GEN_R = GL2.GL_TEXTURE_GEN_R;
	public static final int GL_TEXTURE_GEN_S = GL2.GL_TEXTURE_GEN_S;
	public static final int GL_TEXTURE_GEN_T = GL2.GL_TEXTURE_GEN_T;
	public static final int GL_TEXTURE_MAG_FILTER = GL2.GL_TEXTURE_MAG_FILTER;
	public static final int GL_TEXTURE_MIN_FILTER = GL2.GL_TEXTURE_MIN_FILTER;
	public static final int GL_TEXTURE_WRAP_S = GL2.GL_TEXTURE_WRAP_S;
	public static final int GL_TEXTURE_WRAP_T = GL2.GL_TEXTURE_WRAP_T;
	public static final int GL_TRIANGLES = GL2.GL_TRIANGLES;
	public static final int GL_TRIANGLE_FAN = GL2.GL_TRIANGLE_FAN;
	public static final int GL_TRIANGLE_STRIP = GL2.GL_TRIANGLE_STRIP;
	public static final int GL_UNSIGNED_BYTE = GL2.GL_UNSIGNED_BYTE;
	public static final int GL_UNSIGNED_INT = GL2.GL_UNSIGNED_INT;
	public static final int GL_VENDOR = GL2.GL_VENDOR;
	public static final int GL_VERSION = GL2.GL_VERSION;
	public static final int GL_VERTEX_ARRAY = GL2.GL_VERTEX_ARRAY;
	public static final int GL_VIEWPORT = GL2.GL_VIEWPORT;

	public void glAlphaFunc(int a, float b) { gl().glAlphaFunc(a, b); }
	public void glBegin(int a) { gl().glBegin(a); }
	public void glBindBufferARB(int a, int b) { gl().glBindBuffer(a, b); }
	public void glBindFramebufferEXT(int a, int b) { gl().glBindFramebuffer(a, b); }
	public void glBlendFunc(int a, int b) { gl().glBlendFunc(a, b); }
	public void glBufferDataARB(int a, int b, Buffer c, int d) { gl().glBufferData(a, b, c, d); }
	public void glCallList(int a) { gl().glCallList(a); }
	public int glCheckFramebufferStatusEXT(int a) { return gl().glCheckFramebufferStatus(a); }
	public void glClear(int a) { gl().glClear(a); }
	public void glClearColor(float a, float b, float c, float d) { gl().glClearColor(a, b, c, d); }
	public void glClipPlane(int a, double[] b, int c) { gl().glClipPlane(a, b, c); }
	public void glColor3f(float a, float b, float c) { gl().glColor3f(a, b, c); }
	public void glColor4f(float a, float b, float c, float d) { gl().glColor4f(a, b, c, d); }
	public void glColor4fv(float[] a, int b) { gl().glColor4fv(a, b); }
	public void glColorMaterial(int a, int b) { gl().glColorMaterial(a, b); }
	public void glColorPointer(int a, int b, int c, Buffer d) { gl().glColorPointer(a, b, c, d); }
	public void glColorPointer(int a, int b, int c, long d) { gl().glColorPointer(a, b, c, d); }
	public void glCullFace(int a) { gl().glCullFace(a); }
	public void glDeleteFramebuffersEXT(int a, int[] b, int c) { gl().glDeleteFramebuffers(a, b, c); }
	public void glDeleteLists(int a, int b) { gl().glDeleteLists(a, b); }
	public void glDepthMask(boolean a) { gl().glDepthMask(a); }
	public void glDisable(int a) { gl().glDisable(a); }
	public void glDisableClientState(int a) { gl().glDisableClientState(a); }
	public void glDrawArrays(int a, int b, int c) { gl().glDrawArrays(a, b, c); }
	public void glDrawElements(int a, int b, int c, Buffer d) { gl().glDrawElements(a, b, c, d); }
	public void glDrawElements(int a, int b, int c, long d) { gl().glDrawElements(a, b, c, d); }
	public void glEnable(int a) { gl().glEnable(a); }
	public void glEnableClientState(int a) { gl().glEnableClientState(a); }
	public void glEnd() { gl().glEnd(); }
	public void glEndList() { gl().glEndList(); }
	public void glFogf(int a, float b) { gl().glFogf(a, b); }
	public void glFogfv(int a, float[] b, int c) { gl().glFogfv(a, b, c); }
	public void glFogi(int a, int b) { gl().glFogi(a, b); }
	public void glFramebufferRenderbufferEXT(int a, int b, int c, int d) { gl().glFramebufferRenderbuffer(a, b, c, d); }
	public void glFramebufferTexture1DEXT(int a, int b, int c, int d, int e) { gl().glFramebufferTexture1D(a, b, c, d, e); }
	public void glFramebufferTexture2DEXT(int a, int b, int c, int d, int e) { gl().glFramebufferTexture2D(a, b, c, d, e); }
	public void glFramebufferTexture3DEXT(int a, int b, int c, int d, int e, int f) { gl().glFramebufferTexture3D(a, b, c, d, e, f); }
	public void glFrontFace(int a) { gl().glFrontFace(a); }
	public void glGenBuffersARB(int a, int[] b, int c) { gl().glGenBuffers(a, b, c); }
	public void glGenFramebuffersEXT(int a, int[] b, int c) { gl().glGenFramebuffers(a, b, c); }
	public int glGenLists(int a) { return gl().glGenLists(a); }
	public void glGetFloatv(int a, float[] b, int c) { gl().glGetFloatv(a, b, c); }
	public void glGetFramebufferAttachmentParameterivEXT(int a, int b, int c, int[] d, int e) { gl().glGetFramebufferAttachmentParameteriv(a, b, c, d, e); }
	public void glGetIntegerv(int a, int[] b, int c) { gl().glGetIntegerv(a, b, c); }
	public String glGetString(int a) { return gl().glGetString(a); }
	public void glHint(int a, int b) { gl().glHint(a, b); }
	public void glLightModelfv(int a, float[] b, int c) { gl().glLightModelfv(a, b, c); }
	public void glLightf(int a, int b, float c) { gl().glLightf(a, b, c); }
	public void glLightfv(int a, int b, float[] c, int d) { gl().glLightfv(a, b, c, d); }
	public void glLineWidth(float a) { gl().glLineWidth(a); }
	public void glLoadIdentity() { gl().glLoadIdentity(); }
	public void glLoadMatrixf(float[] a, int b) { gl().glLoadMatrixf(a, b); }
	public void glMaterialf(int a, int b, float c) { gl().glMaterialf(a, b, c); }
	public void glMaterialfv(int a, int b, float[] c, int d) { gl().glMaterialfv(a, b, c, d); }
	public void glMatrixMode(int a) { gl().glMatrixMode(a); }
	public void glMultMatrixf(float[] a, int b) { gl().glMultMatrixf(a, b); }
	public void glNewList(int a, int b) { gl().glNewList(a, b); }
	public void glNormal3f(float a, float b, float c) { gl().glNormal3f(a, b, c); }
	public void glNormalPointer(int a, int b, Buffer c) { gl().glNormalPointer(a, b, c); }
	public void glNormalPointer(int a, int b, long c) { gl().glNormalPointer(a, b, c); }
	public void glOrtho(double a, double b, double c, double d, double e, double f) { gl().glOrtho(a, b, c, d, e, f); }
	public void glPolygonMode(int a, int b) { gl().glPolygonMode(a, b); }
	public void glPopMatrix() { gl().glPopMatrix(); }
	public void glPushMatrix() { gl().glPushMatrix(); }
	public void glRasterPos2f(float a, float b) { gl().glRasterPos2f(a, b); }
	public void glRotatef(float a, float b, float c, float d) { gl().glRotatef(a, b, c, d); }
	public void glScalef(float a, float b, float c) { gl().glScalef(a, b, c); }
	public void glTexCoord2f(float a, float b) { gl().glTexCoord2f(a, b); }
	public void glTexCoordPointer(int a, int b, int c, Buffer d) { gl().glTexCoordPointer(a, b, c, d); }
	public void glTexCoordPointer(int a, int b, int c, long d) { gl().glTexCoordPointer(a, b, c, d); }
	public void glTexGenfv(int a, int b, float[] c, int d) { gl().glTexGenfv(a, b, c, d); }
	public void glTexGeni(int a, int b, int c) { gl().glTexGeni(a, b, c); }
	public void glTexImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) { gl().glTexImage2D(a, b, c, d, e, f, g, h, i); }
	public void glTranslatef(float a, float b, float c) { gl().glTranslatef(a, b, c); }
	public void glVertex3dv(double[] a, int b) { gl().glVertex3dv(a, b); }
	public void glVertex3f(float a, float b, float c) { gl().glVertex3f(a, b, c); }
	public void glVertex3fv(float[] a, int b) { gl().glVertex3fv(a, b); }
	public void glVertexPointer(int a, int b, int c, Buffer d) { gl().glVertexPointer(a, b, c, d); }
	public void glVertexPointer(int a, int b, int c, long d) { gl().glVertexPointer(a, b, c, d); }
	public void glViewport(int a, int b, int c, int d) { gl().glViewport(a, b, c, d); }
	public boolean isExtensionAvailable(String a) { return gl().isExtensionAvailable(a); }
	public boolean isFunctionAvailable(String a) { return gl().isFunctionAvailable(a); }
	/**
	 * With no context current on the thread, JOGL 2 throws its own com.jogamp.opengl.GLException
	 * rather than this package's GLException, so a handler for the JOGL 1.1 type does not catch
	 * it.
	 */
	private static GL2 gl() {
		return com.jogamp.opengl.GLContext.getCurrentGL().getGL2();
	}
}
