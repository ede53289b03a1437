/*
 * Assigns light sources to the eight GL light slots, kept in a sorted map by slot number. Each
 * light is enabled when it is put and disabled when it is removed. The apply methods visit the
 * slots in ascending order.
 */
package jjdh.opengl.core.light;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.media.opengl.GL;

public class LightMap {

	private Map<Integer, AbstractLightSource> map;

	public LightMap() {
		map = new TreeMap<>();
	}

	public void put(GL gl, final AbstractLightSource lightSource) {
		Set<Integer> knownNumbers = map.keySet();

		if (knownNumbers.size() >= 8) {
			throw new IllegalArgumentException("Ne free GL Light left, overwrite an other.");
		}

		// Picks the lowest free slot; for example, with 0, 1 and 3 taken it picks 2.
		int actualGLNumber = 0;
		while (knownNumbers.contains(actualGLNumber)) {
			actualGLNumber++;
		}

		put(gl, lightSource, actualGLNumber);
	}

	public void put(GL gl, final AbstractLightSource lightSource, int lightNo) {
		// Replacing a slot disables the old light first.
		AbstractLightSource prevLight = map.get(lightNo);
		if (prevLight != null) {
			prevLight.disable(gl);
		}

		// bind respective enum GLNumber to this lightNo enum to use
		lightSource.bindTo(lightNo);

		// bindTo must run first so that glEnable uses the new slot's number.
		lightSource.enable(gl);
		map.put(lightNo, lightSource);
	}

	public AbstractLightSource get(int lightNo) {
		return map.get(lightNo);
	}

	public void dispose(GL gl, int lightNo) {
		get(lightNo).disable(gl);
		map.remove(lightNo);
	}

	public void disposeAll(GL gl) {
		// Iterates a copy of the keys because dispose removes entries from the map during the
		// loop.
		for (Integer lightIndex : new ArrayList<>(map.keySet())) {
			dispose(gl, lightIndex);
		}
	}

	public void applyAll(GL gl) {
		Collection<AbstractLightSource> values = map.values();
		for (AbstractLightSource light : values) {
			light.applyAll(gl);
		}
	}

	/**
	 * Sends only positions and directions, which GL transforms by the modelview current at that
	 * moment.
	 */
	public void applyPositionAndDirection(GL gl) {
		Collection<AbstractLightSource> values = map.values();
		for (AbstractLightSource light : values) {
			light.applyPositionAndDirection(gl);
		}
	}

	@Override
	public String toString() {
		return map.toString();
	}

}
