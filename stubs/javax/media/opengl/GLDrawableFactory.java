/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GLDrawableFactory: drawables on the project's own AWT
 * canvas, made real through JOGL 2 when the canvas calls setRealized(true).
 */
package javax.media.opengl;

import java.awt.Component;
import java.awt.GraphicsDevice;

import com.jogamp.nativewindow.GraphicsConfigurationFactory;
import com.jogamp.nativewindow.NativeSurface;
import com.jogamp.nativewindow.NativeWindow;
import com.jogamp.nativewindow.NativeWindowFactory;
import com.jogamp.nativewindow.ProxySurface;
import com.jogamp.nativewindow.UpstreamSurfaceHook;
import com.jogamp.nativewindow.VisualIDHolder;
import com.jogamp.nativewindow.awt.AWTGraphicsScreen;
import com.jogamp.opengl.GLCapabilitiesImmutable;

public class GLDrawableFactory {
	private static final GLDrawableFactory FACTORY = new GLDrawableFactory();

	public static GLDrawableFactory getFactory() {
		return FACTORY;
	}

	public AbstractGraphicsConfiguration chooseGraphicsConfiguration(GLCapabilities capabilities,
			GLCapabilitiesChooser chooser, AbstractGraphicsDevice device) {
		return new AWTGraphicsConfiguration(
				choose(capabilities, chooser, ((AWTGraphicsDevice) device).device).getAWTGraphicsConfiguration());
	}

	public GLDrawable getGLDrawable(Object target, GLCapabilities capabilities, GLCapabilitiesChooser chooser) {
		return new AWTDrawable((Component) target, capabilities, chooser);
	}

	private static com.jogamp.nativewindow.awt.AWTGraphicsConfiguration choose(GLCapabilities capabilities,
			GLCapabilitiesChooser chooser, GraphicsDevice device) {
		return (com.jogamp.nativewindow.awt.AWTGraphicsConfiguration) GraphicsConfigurationFactory
				.getFactory(com.jogamp.nativewindow.awt.AWTGraphicsDevice.class, GLCapabilitiesImmutable.class)
				.chooseGraphicsConfiguration(capabilities, capabilities, chooser,
						AWTGraphicsScreen.createScreenDevice(device,
								com.jogamp.nativewindow.AbstractGraphicsDevice.DEFAULT_UNIT),
						VisualIDHolder.VID_UNDEFINED);
	}

	static class AWTDrawable implements GLDrawable {
		private final Component component;
		private final GLCapabilities capabilities;
		private final GLCapabilitiesChooser chooser;
		volatile com.jogamp.opengl.GLDrawable drawable;

		AWTDrawable(Component component, GLCapabilities capabilities, GLCapabilitiesChooser chooser) {
			this.component = component;
			this.capabilities = capabilities;
			this.chooser = chooser;
		}

		/**
		 * shareWith is ignored, so no textures or display lists are shared with it, unlike JOGL
		 * 1.1, which shares them with the given context.
		 */
		public GLContext createContext(GLContext shareWith) {
			return new GLContext(this);
		}

		/**
		 * The canvas's X window is wrapped in a surface of JOGL 2's own display connection, so a
		 * current context does not hold AWT's lock as JAWT surface locking would.
		 */
		public void setRealized(boolean realized) {
			if (realized && drawable == null) {
				com.jogamp.opengl.GLDrawableFactory factory = com.jogamp.opengl.GLDrawableFactory
						.getFactory(capabilities.getGLProfile());
				NativeWindow window = NativeWindowFactory.getNativeWindow(component,
						choose(capabilities, chooser, component.getGraphicsConfiguration().getDevice()));
				window.lockSurface();
				long handle = window.getWindowHandle();
				window.unlockSurface();
				drawable = factory.createGLDrawable(factory.createProxySurface(factory.getDefaultDevice(), 0, handle,
						capabilities, chooser, new UpstreamSurfaceHook() {
							public void create(ProxySurface surface) {
							}

							public void destroy(ProxySurface surface) {
							}

							public NativeSurface getUpstreamSurface() {
								return null;
							}

							public int getSurfaceWidth(ProxySurface surface) {
								return component.getWidth();
							}

							public int getSurfaceHeight(ProxySurface surface) {
								return component.getHeight();
							}
						}));
			}
			if (drawable != null) {
				drawable.setRealized(realized);
			}
		}

		public int getWidth() {
			return component.getWidth();
		}

		public int getHeight() {
			return component.getHeight();
		}

		public void swapBuffers() throws GLException {
			drawable.swapBuffers();
		}
	}
}
